// Stand-in for the Tencent X5 engine's WebChromeClient (com.tencent.smtt.sdk, not served by any
// registry): setting one on WebView gives the page the platform's default chrome handling
// (android.webkit.WebChromeClient).
package com.tencent.smtt.sdk;

public class WebChromeClient {
}

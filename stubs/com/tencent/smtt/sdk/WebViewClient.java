// Stand-in for the Tencent X5 engine's WebViewClient (com.tencent.smtt.sdk, not served by any
// registry): asked by WebView whether it takes over a link; false (the default) lets the view load it.
package com.tencent.smtt.sdk;

public class WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}

// Stand-in for the Tencent X5 browser engine's WebView (com.tencent.smtt.sdk, not served by any
// registry; the engine itself is an outside program). Like the X5 view it is a frame around the web
// view; here the platform's android.webkit.WebView does the work, and the X5 client, chrome client
// and settings types are passed on to it.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {

    private final android.webkit.WebView webView;
    private final WebSettings settings;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new android.webkit.WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        settings = new WebSettings(webView.getSettings());
    }

    public WebSettings getSettings() {
        return settings;
    }

    /** The client decides, through shouldOverrideUrlLoading, whether a link is loaded in this view. */
    public void setWebViewClient(final WebViewClient client) {
        webView.setWebViewClient(new android.webkit.WebViewClient() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }
        });
    }

    public void setWebChromeClient(WebChromeClient client) {
        webView.setWebChromeClient(new android.webkit.WebChromeClient());
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void pauseTimers() {
        webView.pauseTimers();
    }

    public void resumeTimers() {
        webView.resumeTimers();
    }

    public void destroy() {
        removeView(webView);
        webView.destroy();
    }

    /** What was last touched in the page; null when nothing is known. */
    public HitTestResult getHitTestResult() {
        android.webkit.WebView.HitTestResult result = webView.getHitTestResult();
        return result == null ? null : new HitTestResult(result.getType());
    }

    public static class HitTestResult {
        /** A link. */
        public static final int SRC_ANCHOR_TYPE = android.webkit.WebView.HitTestResult.SRC_ANCHOR_TYPE;
        /** An image inside a link. */
        public static final int SRC_IMAGE_ANCHOR_TYPE = android.webkit.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE;

        private final int type;

        HitTestResult(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}

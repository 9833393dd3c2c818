/*
 * Displays HTML text passed in the launching Intent inside an X5WebView, under a title taken from
 * another extra. initData sets up clients that keep intent- and youku-prefixed links from loading,
 * wraps the content in a minimal page and loads it. The key and lifecycle overrides then drive
 * back history, pausing, resuming and teardown of the same web view.
 */
package com.zalsatro.integral.integralexchange.ui.activity.GardExchange;

import android.graphics.PixelFormat;
import android.os.Build;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.view.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Needs Intent extras with the string keys "fromPage" and "content"; if the Intent carries no
 * extras bundle, initUI throws.
 */
public class StepExplainDetailsActivity extends BaseActivity {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.webview)
    X5WebView mX5WebView;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_webview);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        String title = getIntent().getExtras().getString("fromPage");
        setTitleText(title);
    }

    @Override
    protected void initData() {
        initHardwareAccelerate();
        String content = getIntent().getExtras().getString("content");
        mX5WebView.setWebChromeClient(new WebChromeClient());
        mX5WebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // intent:// 与 youku 链接不在页面内打开
                if (!url.startsWith("intent") && !url.startsWith("youku")) {
                    return super.shouldOverrideUrlLoading(webView, url);
                } else {
                    return true;
                }
            }

        });
        // Given as a page in UTF-8, not as a data: URL, so a '#' or '%' in the content (e.g. a
        // colour in a style attribute) shows as written.
        mX5WebView.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "UTF-8", null);
    }

    /**
     * The viewport fixes the width to the device and disables zoom, and images are capped at page
     * width with auto height, so a 1200-pixel image on a 360-wide page shrinks to 360 and keeps
     * its shape. A null body appears in the page as the text "null".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

    private void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK holds the API level as a string; a failed parse or any other
            // exception is ignored, leaving the window flags unchanged.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back steps through web-view history first; only when none is left does the default
            // back handling run.
            if (mX5WebView != null && mX5WebView.canGoBack()) {
                mX5WebView.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mX5WebView != null) {
            mX5WebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mX5WebView.onPause();
        mX5WebView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        mX5WebView.onResume();
        mX5WebView.resumeTimers();
    }

}

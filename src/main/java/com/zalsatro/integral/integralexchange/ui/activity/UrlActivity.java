/*
 * Shows either a web address or an HTML fragment, passed in the content extra, in an X5WebView
 * under a title taken from the fromPage extra. initData turns on window hardware acceleration,
 * installs the clients, and then chooses loadUrl or loadDataWithBaseURL by the content's scheme
 * prefix. Back steps through the page history before leaving the screen. Pause, resume and destroy
 * are forwarded to the web view.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.graphics.PixelFormat;
import android.os.Build;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.view.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class UrlActivity extends BaseActivity {

    @BindView(R.id.webview)
    X5WebView mX5WebView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_webview);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

    @Override
    protected void initUI() {
        showTitleBack();
        // Like content in initData, this reads the extras without a check, so the caller must
        // supply them.
        setTitleText(getIntent().getExtras().getString("fromPage"));
    }

    @Override
    protected void initData() {
        // Set on the window before any page is loaded.
        initHardwareAccelerate();
        String url = getIntent().getExtras().getString("content");
        mX5WebView.setWebChromeClient(new WebChromeClient());
        mX5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true marks these links as handled, and since nothing else is done with
                // them they are simply dropped.
                if (url.startsWith("intent") || url.startsWith("youku")) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Content that starts with "http://" or "https://" is loaded as a URL, and anything else
        // is rendered as inline HTML, also HTML whose links or images are http addresses. The
        // HTML is given as a page, not as a data: URL, so a '#' or '%' in it shows as written.
        if ((!url.startsWith("http://")) && (!url.startsWith("https://"))) {
            mX5WebView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
        } else {
            mX5WebView.loadUrl(url);
        }
    }

    protected String getHtmlData(String bodyHTML) {
        String head = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String foot = "</body></html>";
        return head + bodyHTML + foot;
    }

    private void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is a string, so it is parsed first. A parse failure lands in the
            // catch and the flag is not set.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow()
                        .setFlags(
                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            // hardware acceleration is optional; ignore failures
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the page has history, back goes to the previous page and the key is consumed.
            // Otherwise the superclass handles the key.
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
        // The web view is destroyed before the superclass teardown runs; the null check covers a
        // view that was never bound.
        if (mX5WebView != null) {
            mX5WebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mX5WebView.onPause();
        // Timers are resumed again in onResume, so pause and resume must stay paired.
        mX5WebView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        mX5WebView.onResume();
        mX5WebView.resumeTimers();
    }

}

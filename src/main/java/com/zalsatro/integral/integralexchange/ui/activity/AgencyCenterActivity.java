package com.zalsatro.integral.integralexchange.ui.activity;

import android.graphics.PixelFormat;
import android.text.TextUtils;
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
 * 代理中心：打开用户信息中的代理入口（agent_entrance）。
 * MySelfFragment starts it only for agents, with the entrance under the "agentEntrance" extra.
 * An address is loaded as a page; anything else is shown as HTML.
 */
public class AgencyCenterActivity extends BaseActivity {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.webview)
    X5WebView mX5WebView;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_agency_center);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("代理中心");
    }

    @Override
    protected void initData() {
        String agentEntrance = getIntent().getExtras().getString("agentEntrance");
        mX5WebView.setWebChromeClient(new WebChromeClient());
        mX5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("intent") || url.startsWith("youku")) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        if (TextUtils.isEmpty(agentEntrance)) {
            ToastMessage("暂时没有更多数据");
            return;
        }
        String entrance = agentEntrance.trim();
        if (entrance.startsWith("http://") || entrance.startsWith("https://")) {
            mX5WebView.loadUrl(entrance);
        } else {
            mX5WebView.loadData(entrance, "text/html; charset=UTF-8", null);
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mX5WebView != null && mX5WebView.canGoBack()) {
                mX5WebView.goBack();
                return true;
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

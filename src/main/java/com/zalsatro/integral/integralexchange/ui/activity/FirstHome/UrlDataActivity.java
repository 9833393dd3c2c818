package com.zalsatro.integral.integralexchange.ui.activity.FirstHome;

import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.ui.activity.UrlActivity;
import com.zalsatro.integral.integralexchange.view.X5WebView;

/**
 * 数据详情页面：显示服务器返回的内容（公告、新手指南、关于我们、教程等）。
 * The "fromPage" extra becomes the title and "content" the page, as in UrlActivity. Content is
 * mostly an HTML fragment, shown inside a page that fits images to the screen width; a content
 * that is a web address (the video course passes its video_url) is loaded as UrlActivity loads it.
 */
public class UrlDataActivity extends UrlActivity {

    @Override
    protected void initData() {
        String content = getIntent().getExtras().getString("content", "").trim();
        if (content.startsWith("http://") || content.startsWith("https://")) {
            super.initData();
            return;
        }
        X5WebView webView = (X5WebView) findViewById(R.id.webview);
        webView.loadData(getHtmlData(content), "text/html; charset=UTF-8", null);
    }
}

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
        X5WebView webView = findViewById(R.id.webview);
        // Given as a page, not as a data: URL, so a '#' or '%' in the content shows as written.
        webView.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "UTF-8", null);
    }
}

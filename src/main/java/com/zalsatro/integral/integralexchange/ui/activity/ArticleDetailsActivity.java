/*
 * Shows one article fetched by the id passed in the launching intent, and lets the user share it.
 * The title, time and body of the response fill the header views and the web view. The id returned
 * in that response is kept in articleId, and the share request reuses it. Tapping the share icon
 * asks the server whether the daily share reward is exhausted, shows a warning if so, and then
 * opens a three-target share dialog. The lifecycle overrides pause, resume and destroy the web
 * view along with the activity.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.ArticleDetailsBean;
import com.zalsatro.integral.integralexchange.bean.ShareArticleBean;
import com.zalsatro.integral.integralexchange.utils.CommonDialogUtils;
import com.zalsatro.integral.integralexchange.utils.DialogUtils;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.ShareUtils;
import com.zalsatro.integral.integralexchange.view.X5WebView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ArticleDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.webview)
    X5WebView webview;

    /**
     * Empty until the details response supplies an id, so a share tapped before the article loads
     * posts an empty id.
     */
    private String articleId = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_article_details);
    }

    @Override
    protected void initUI() {
        initHardwareAccelerate();
        showTitleBack();
        setTitleText("文章详情");
        // The share icon is live as soon as the UI is built, independent of whether the details
        // request has finished.
        setTitleRightImg(R.mipmap.icon_share_friend,new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                getShareInfo();
            }
        });
    }

    @Override
    protected void initData() {
        // Loading starts once per creation; no retry exists besides reopening the screen.
        getDetailsData();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

    /**
     * 获取文章详情数据
     */
    private void getDetailsData() {
        Map<String, String> params = new HashMap<>();
        // The launcher must put a String extra under "articleId"; its value is the only input to
        // the details request.
        params.put("id", getIntent().getExtras().getString("articleId"));
        HttpUtils.getInstance().post(params, "main/article_detail", new AllCallback<ArticleDetailsBean>(ArticleDetailsBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("请求失败，请稍候重试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(ArticleDetailsBean response) {
                // Response handling: 200 with data fills the views, 200 without data and any other
                // code show a generic toast, and 201 shows the server's own message.
                if (response != null) {
                    if (200 == response.getCode()) {
                        if (response.getData() != null) {
                            setDetailsData(response.getData());
                        } else {
                            ToastMessage("获取数据失败，请稍后重试");
                        }

                    } else if (201 == response.getCode()) {
                        ToastMessage(response.getMsg());
                    } else {
                        ToastMessage("获取数据失败，请稍后重试");
                        LogUtil.e("Test", response.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    /**
     * 设置数据
     *
     * @param data
     */
    private void setDetailsData(ArticleDetailsBean.ArticleDetailsEntity data) {
        // Each field is applied only if non-empty, so a missing title or time leaves the layout's
        // default text in place.
        if (!TextUtils.isEmpty(data.getId())) {
            articleId = data.getId();
        }
        if (!TextUtils.isEmpty(data.getTitle())) {
            tvTitle.setText(data.getTitle());
        }
        if (!TextUtils.isEmpty(data.getTime())) {
            tvTime.setText(data.getTime());
        }
        if (!TextUtils.isEmpty(data.getContent())) {
            // Given as a page in UTF-8, not as a data: URL, so a '#' or '%' in the article shows
            // as written.
            webview.loadDataWithBaseURL(null, getHtmlData(data.getContent()), "text/html", "UTF-8", null);
        }
    }

    /**
     * 开启硬件加速
     */
    private void initHardwareAccelerate() {
        try {
            // The SDK level is parsed from the string form; if parsing throws, the catch leaves
            // the window flags untouched.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 在网页最前面插入css  让网页的宽度自适应手机屏幕
     *
     * @param bodyHTML
     * @return
     */
    private String getHtmlData(String bodyHTML) {
        // Wraps the fragment in a full page with a device-width viewport and an image rule. For
        // example, a 1200px-wide image on a 360px-wide viewport is drawn 360px wide, with its
        // height scaled to keep the ratio.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    /**
     * 设置返回键动作
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the web view's own history, such as links followed inside the article;
        // only when there is nothing to go back to does the activity handle it.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) { //按返回键
            if (webview != null && webview.canGoBack()) { //返回上个页面
                webview.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the superclass teardown while the reference is still
        // set.
        if (webview != null) {
            webview.destroy();
        }
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers here is paired with resumeTimers in onResume; without the pair, timers stay
        // stopped when the screen returns.
        webview.onPause();
        webview.pauseTimers();//全局的暂停视频播放或者音频播放
    }

    @Override
    public void onResume() {
        super.onResume();
        webview.resumeTimers();
        webview.onResume();
    }

    /**
     * 获取分享信息
     */
    private void getShareInfo() {
        Map<String, String> params = new HashMap<>();
        // Uses the id saved from the details response, not the intent extra.
        params.put("id", articleId);
        HttpUtils.getInstance().post(params, "main/share_article", new AllCallback<ShareArticleBean>(ShareArticleBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("请求失败，请稍候重试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(final ShareArticleBean response) {
                if (response != null) {
                    if (200 == response.getCode()) {
                        if (response.getData() != null) {
                            // An is_show_popup of 0 shares straight away. Any other value first
                            // shows the reward-limit notice, and its confirm button runs the same
                            // URL check and share. A 200 response with null data shows nothing.
                            if (response.getData().getIs_show_popup() == 0) {
                                if (!TextUtils.isEmpty(response.getData().getUrl())) {
                                    shareFrienDia(response.getData().getUrl(), response.getData().getTitle(), response.getData().getDescription());
                                } else {
                                    ToastMessage("暂时没有分享链接");
                                }
                            } else {
                                DialogUtils.showDialog("温馨提示", "我知道了", "取消",
                                        "尊敬的用户您好！\n您今日的分享奖励已达上限，\n继续分享将不再获得奖励！", ArticleDetailsActivity.this, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (!TextUtils.isEmpty(response.getData().getUrl())) {
                                                    shareFrienDia(response.getData().getUrl(), response.getData().getTitle(), response.getData().getDescription());
                                                } else {
                                                    ToastMessage("暂时没有分享链接");
                                                }
                                            }
                                        }, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //点击了取消，什么都不用做
                                            }
                                        });
                            }
                        }

                    } else if (201 == response.getCode()) {
                        ToastMessage(response.getMsg());
                    } else {
                        ToastMessage("获取分享数据失败，请稍后重试");
                        LogUtil.e("Test", response.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    /**
     * 点击分享弹出分享对话框
     * @param url
     * @param title
     * @param description
     */
    private void shareFrienDia(final String url, final String title, final String description) {
        // The three listeners are passed in the order WEIXIN_CIRCLE, WEIXIN, QQ. Each one shares
        // the same url, title and description with the app logo, so the dialog's button order must
        // match this order.
        CommonDialogUtils.showShareDialogForArticleDetails(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareImgHaveSuccessDiaToUrl(getActivity(), url, title, description,
                        "", R.mipmap.icon_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareImgHaveSuccessDiaToUrl(getActivity(), url, title, description,
                        "", R.mipmap.icon_logo, SHARE_MEDIA.WEIXIN);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareImgHaveSuccessDiaToUrl(getActivity(), url, title, description,
                        "", R.mipmap.icon_logo, SHARE_MEDIA.QQ);
            }
        });
    }

}

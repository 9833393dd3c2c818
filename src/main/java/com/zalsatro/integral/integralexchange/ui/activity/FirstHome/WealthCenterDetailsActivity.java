/*
 * Shows one wealth-centre product from the server. initUI reads the item id and a page label from
 * the starting intent, and the label sets the screen title, the button text and the first value of
 * title. initData posts the id to wealth/wealth_detail, and the reply fills the image, title and
 * HTML body and may supply linkUrl. The button then hands linkUrl and title to UrlActivity, or
 * shows a toast while no link is held.
 */
package com.zalsatro.integral.integralexchange.ui.activity.FirstHome;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.WealthCenterDetailsBean;
import com.zalsatro.integral.integralexchange.ui.activity.UrlActivity;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 财富中心详情（快速办卡 / 贷款中心 / 保险办理 / 查询工具）。
 * Started by WealthCenterListActivity with the item "id" and the "fromPage" label, which becomes
 * the title. The apply button opens the product's link_url.
 */
public class WealthCenterDetailsActivity extends BaseActivity {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_apply_btn)
    TextView tvApplyBtn;

    /**
     * Sent as the request's id, so initUI must have filled it before getDetails runs.
     */
    private String id = "";
    /**
     * Stays empty unless the reply has a non-empty link_url, so a tap before the reply, or after a
     * reply without a link, gets the toast.
     */
    private String linkUrl = "";
    /**
     * Begins as the page label; setData replaces it with a non-empty server title, and the button
     * passes it on as fromPage.
     */
    private String title = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_wealth_center_details);
    }

    @Override
    protected void initUI() {
        // The starting intent must carry extras, since getExtras() is dereferenced here; a missing
        // id extra leaves id null.
        id = getIntent().getExtras().getString("id");
        String fromPage = getIntent().getExtras().getString("fromPage");
        showTitleBack();
        setTitleText(fromPage);
        // The check below calls equals on the literal, so a null label falls through to the 立即申请
        // text.
        title = fromPage;
        // 查询工具 的按钮为“立即查询”，其余为“立即申请”
        if ("查询工具".equals(fromPage)) {
            tvApplyBtn.setText("立即查询");
        } else {
            tvApplyBtn.setText("立即申请");
        }
    }

    @Override
    protected void initData() {
        getDetails();
    }

    @Override
    protected void initEvent() {
        tvApplyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(linkUrl)) {
                    ToastMessage("暂时没有更多内容");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("content", linkUrl);
                bundle.putString("fromPage", title);
                mystartActivity(UrlActivity.class, bundle);
            }
        });
    }

    @Override
    protected void startFunction() {

    }

    private void getDetails() {
        // Each branch of both callbacks dismisses this dialog before doing anything else.
        showProgressDialog("数据请求中。。。");
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpUtils.getInstance().post(map, "wealth/wealth_detail", new AllCallback<WealthCenterDetailsBean>(WealthCenterDetailsBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                disProgressDialog();
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(WealthCenterDetailsBean bean) {
                disProgressDialog();
                if (bean != null) {
                    // Code 200 with data fills the screen, while 200 without data leaves it as
                    // initialised. 201 carries a message meant for the user, which is shown as is.
                    // Any other code shows a generic text and logs the server message.
                    if (200 == bean.getCode()) {
                        if (bean.getData() != null) {
                            setData(bean.getData());
                        }
                    } else if (201 == bean.getCode()) {
                        ToastMessage(bean.getMsg());
                    } else {
                        ToastMessage("获取数据失败，请稍后重试");
                        LogUtil.e("Test", bean.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }

    private void setData(WealthCenterDetailsBean.WealthCenterDetailsEntity data) {
        // The image always loads, but the text fields below change only when non-empty, so blank
        // values keep what the layout already shows.
        GlideImageLoadUtils.showImageView(getActivity(), 0, data.getImg(), img);
        if (!TextUtils.isEmpty(data.getTitle())) {
            title = data.getTitle();
            tvTitle.setText(data.getTitle());
        }
        if (!TextUtils.isEmpty(data.getContent())) {
            // content is HTML rendered through Html.fromHtml, so its tags become styling instead
            // of literal text.
            tvContent.setText(Html.fromHtml(data.getContent()));
        }
        if (!TextUtils.isEmpty(data.getLink_url())) {
            linkUrl = data.getLink_url();
        }
    }
}

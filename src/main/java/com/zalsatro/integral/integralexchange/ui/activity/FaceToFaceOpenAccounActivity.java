/*
 * Shows the user's face-to-face account-opening QR code. initData starts one POST to
 * user/face_to_face with no parameters, and the callback loads the returned image into imgQrcode
 * and the returned explanation into tvExplain. A progress dialog covers the request and is
 * dismissed on both the error path and the response path. Results are sorted by the server code:
 * 200 fills the views, 201 shows the server's own message, and any other code shows a generic
 * failure.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.FaceToFaceBean;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.glide.GlideImageLoadUtils;

import okhttp3.Call;

/**
 * 面对面开户：显示开户二维码，新用户当面扫码注册到本人名下。
 * Opened from the share tab, no extras.
 */
public class FaceToFaceOpenAccounActivity extends BaseActivity {

    @BindView(R.id.img_qrcode)
    ImageView imgQrcode;
    @BindView(R.id.tv_explain)
    TextView tvExplain;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_face_to_face_open_account);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("面对面开户");
    }

    @Override
    protected void initData() {
        getQrcode();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

    /**
     * Nothing retries the request; after any failure the views keep their layout content.
     */
    private void getQrcode() {
        showProgressDialog("数据请求中。。。");
        HttpUtils.getInstance().post(null, "user/face_to_face", new AllCallback<FaceToFaceBean>(FaceToFaceBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                disProgressDialog();
                ToastMessage("请求失败，请稍候重试");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(FaceToFaceBean bean) {
                disProgressDialog();
                if (bean != null) {
                    if (200 == bean.getCode()) {
                        // A 200 reply with no data leaves both views unchanged and shows no
                        // message.
                        if (bean.getData() != null) {
                            GlideImageLoadUtils.showImageView(getActivity(), 0, bean.getData().getQrcode_img(), imgQrcode);
                            // An empty explanation keeps the text set in the layout; otherwise
                            // Html.fromHtml renders the HTML as styled text.
                            if (!TextUtils.isEmpty(bean.getData().getExplain())) {
                                tvExplain.setText(Html.fromHtml(bean.getData().getExplain()));
                            }
                        }
                    } else if (201 == bean.getCode()) {
                        ToastMessage(bean.getMsg());
                    } else {
                        ToastMessage("获取数据失败，请稍后重试");
                        // For codes other than 200 and 201 the server message is only logged, not
                        // shown.
                        LogUtil.e("Test", bean.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }
}

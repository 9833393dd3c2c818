/*
 * Collects a feedback text and posts it to user/feedback as a single content field. The submit
 * click trims the input and refuses to send if nothing is left. Otherwise it hides the keyboard
 * and calls submitFeedBack, which shows a progress dialog for the request. A 200 reply shows a
 * toast and closes the page, while a 201 or any other code keeps the page open with the text still
 * entered so the user can send it again.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.BaseBean;
import com.zalsatro.integral.integralexchange.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 意见反馈：填写内容后提交，成功后关闭页面。
 */
public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_submit_btn)
    TextView tvSubmitBtn;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_feed_back);
    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("意见反馈");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        tvSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input of only spaces counts as empty: "   " becomes "" and
                // triggers the prompt, while "  good  " is sent as "good".
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastMessage("请输入您的意见或建议");
                    return;
                }
                hideKeyboard();
                Map<String, String> map = new HashMap<>();
                map.put("content", content);
                submitFeedBack(map);
            }
        });
    }

    @Override
    protected void startFunction() {

    }

    private void submitFeedBack(Map<String, String> map) {
        showProgressDialog("提交中");
        HttpUtils.getInstance().post(map, "user/feedback", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                disProgressDialog();
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BaseBean response) {
                disProgressDialog();
                if (response != null) {
                    if (200 == response.getCode()) {
                        // The server message is preferred; an empty one falls back to the fixed
                        // success text.
                        ToastMessage(TextUtils.isEmpty(response.getMsg()) ? "提交成功" : response.getMsg());
                        finish();
                    } else if (201 == response.getCode()) {
                        // Code 201 shows the server's message as is, while other codes log it and
                        // show a generic text.
                        ToastMessage(response.getMsg());
                    } else {
                        ToastMessage("提交失败，请稍后重试");
                        LogUtil.e("Test", response.getMsg());
                    }
                } else {
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }
}

/*
 * Takes a points amount for one goods item and posts it to main/exchange_integral as
 * total_integral, together with the goods id from the launching intent. The submit handler checks
 * the click gate, rejects empty or all-zero input, builds the request map and hands it to
 * startSubmitData. That method's callback moves to SubmitSuccessActivity on a 200 reply with data
 * and otherwise shows a toast. A prompt sound plays from startFunction and stops in onPause.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.BaseBean;
import com.zalsatro.integral.integralexchange.utils.LogUtil;
import com.zalsatro.integral.integralexchange.utils.MediaPlayerUtils;
import com.zalsatro.integral.integralexchange.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class EditIntegralActivity extends BaseActivity {


    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.ed_integral_num)
    EditText edIntegralNum;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_edit_integral);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        showTitleBack();
        setTitleText("提交报单");

        // Requires extras on the intent. bankName fills the heading, and goodsId is read again at
        // submit and on success.
        tvBankName.setText(getIntent().getExtras().getString("bankName"));
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {
        MediaPlayerUtils.getInstance().play("a_4.mp3");

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the clip started in startFunction, so it does not continue once this screen is
        // paused.
        MediaPlayerUtils.getInstance().stop();
    }

    @OnClick(R.id.tv_submit_btn)
    public void onViewClicked() {
        // A false result from StringUtils.isClickAllowed drops this submit.
        if (!StringUtils.isClickAllowed()) {
            return;
        }
        String integralNum = edIntegralNum.getText().toString();
        if (TextUtils.isEmpty(integralNum)) {
            ToastMessage("请输入兑换积分数");
        } else {
            // Empty input and a value of 0 ("0", "00", ...) are rejected; the text is not parsed,
            // so an amount past the int range is the server's to judge. The text is sent
            // unchanged, so "0500" passes and goes out as "0500".
            if (integralNum.matches("0+")) {
                ToastMessage("兑换积分数不能为0");
            } else {
                Map<String, String> map = new HashMap<>();
                // The goods id is sent as id; a missing goodsId extra puts null into the map.
                map.put("id", getIntent().getExtras().getString("goodsId"));
                map.put("total_integral", integralNum);
                startSubmitData(map);
            }

        }
    }

    /**
     * 提交兑换积分数
     */
    private void startSubmitData(Map<String, String> map) {
        // Uses the same endpoint and reply handling as EditCodeActivity, but sends total_integral
        // in place of redeem_code.
        HttpUtils.getInstance().post(map, "main/exchange_integral", new AllCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("世界上最遥远的距离就是没网");
                LogUtil.e("Test", "e==" + e);
            }

            @Override
            public void onResponse(BaseBean response) {
                if (response != null) {
                    // Only a 200 code with non-null data leads to SubmitSuccessActivity, which
                    // gets the goods id as bank_id. finish() keeps back navigation from reopening
                    // this form.
                    if (200 == response.getCode()) {
                        if (response.getData() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("bank_id", getIntent().getExtras().getString("goodsId"));
                            mystartActivity(SubmitSuccessActivity.class, bundle);
                            finish();
                        } else {
                            ToastMessage("获取数据失败，请稍后重试");
                        }

                    } else if (201 == response.getCode()) {
                        // A 201 code shows the server message as sent. Any other code shows a
                        // generic failure toast and logs the message.
                        ToastMessage(response.getMsg());
                    } else {
                        ToastMessage("提交失败，请稍后重试");
                        LogUtil.e("Test", response.getMsg());
                    }
                } else {
                    // A null parsed reply gets its own toast, separate from a network error.
                    ToastMessage("暂时没有获取到数据");
                }
            }
        });
    }
}

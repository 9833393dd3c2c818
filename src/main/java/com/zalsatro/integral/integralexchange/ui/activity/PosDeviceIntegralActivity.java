/*
 * Shows device integral statistics: total integral, award amount, a semicircle progress value and
 * an HTML description. startFunction triggers one POST to "device/integral_statistics", and the
 * callback fills the four bound views. The award amount's text color reflects the reward and
 * validity flags in the reply.
 */
package com.zalsatro.integral.integralexchange.ui.activity;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import cn.yzl.semicircleprgiress.library.SemicircleProgress;

import com.zalsatro.integral.integralexchange.HttpUtils.AllCallback;
import com.zalsatro.integral.integralexchange.HttpUtils.HttpUtils;
import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseActivity;
import com.zalsatro.integral.integralexchange.bean.PosDeviceIntegralBean;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 已兑换积分界面
 */

public class PosDeviceIntegralActivity extends BaseActivity {
    @BindView(R.id.tv_total_integral)
    TextView tvTotalIntegral;
    @BindView(R.id.tv_award_amount)
    TextView tvAwardAmount;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.pg_integral)
    SemicircleProgress progress;


    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_pos_device_integral);
    }

    @Override
    protected void initUI() {
        setTitleText("已兑换积分");
        showTitleBack();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

        // Loaded each time startFunction runs. Nothing is fetched in initData.
        getData();

    }

    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        // The parameter map is empty, so the request carries no fields of its own.
        HttpUtils.getInstance().post(params, "device/integral_statistics", new AllCallback<PosDeviceIntegralBean>(PosDeviceIntegralBean.class) {
            @Override
            protected void onError(Call call, Exception e) {
                ToastMessage("网络异常");

            }

            @Override
            protected void onResponse(PosDeviceIntegralBean response) {
                if (response != null) {
                    // Only code 200 updates the views. Any other code shows the server's message.
                    if (response.getCode() == 200) {
                        // A 200 reply with null data changes nothing and shows no toast. The inner
                        // null check below is reached only with data present.
                        if (response.getData() != null) {
                            PosDeviceIntegralBean.DataBean dataBean = response.getData();
                            if (dataBean != null) {
                                tvTotalIntegral.setText(String.valueOf(dataBean.getTotal_integral()));
                                tvAwardAmount.setText(String.valueOf(dataBean.getAward_amount()));

                                // The reward flag wins over the validity flag. is_reward 1 with
                                // is_valid 1 gives colorPrimary; is_reward 0 with is_valid 1 gives
                                // red; both 0 gives gray.
                                if (dataBean.getIs_reward() == 1) {
                                    tvAwardAmount.setTextColor(getResources().getColor(R.color.colorPrimary));
                                } else if (dataBean.getIs_valid() == 1) {
                                    tvAwardAmount.setTextColor(getResources().getColor(R.color.red_f12c20));
                                } else {
                                    tvAwardAmount.setTextColor(getResources().getColor(R.color.gray_999999));
                                }

                                // The proportion is passed straight to the progress view, with no
                                // scaling here.
                                progress.setProgress(dataBean.getProportion());

                                // The content is rendered as HTML, so markup from the server
                                // becomes styled text.
                                tvContent.setText(Html.fromHtml(dataBean.getContent()));

                            } else {
                                ToastMessage("数据异常");
                            }
                        }

                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("数据异常");
                }

            }
        });
    }

}

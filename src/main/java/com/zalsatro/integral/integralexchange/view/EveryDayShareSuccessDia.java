/*
 * A title-less dialog that shows a title and an optional "+money元" gain. It shows itself at the
 * end of construction, so callers only need to create it. Tapping the OK view or outside the
 * dialog closes it.
 */
package com.zalsatro.integral.integralexchange.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalsatro.integral.integralexchange.R;

/**
 * 签到/分享成功的收益提示框，创建后直接显示
 */
public class EveryDayShareSuccessDia extends Dialog {

    /**
     * @param activity 所在页面
     * @param money    获得的收益，为空时不显示金额
     * @param title    标题，如"签到收益"
     */
    public EveryDayShareSuccessDia(Activity activity, String money, String title) {
        super(activity);
        // This must come before setContentView, because the platform accepts window features only
        // before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dia_every_day_share_success);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(true);

        TextView tvTitle = findViewById(R.id.tv_share_success_title);
        TextView tvMoney = findViewById(R.id.tv_share_success_money);
        tvTitle.setText(title);
        if (TextUtils.isEmpty(money)) {
            tvMoney.setVisibility(View.GONE);
        } else {
            // A money of "5" is shown as "+5元"; a null or empty money hides this line instead.
            tvMoney.setText("+" + money + "元");
        }
        findViewById(R.id.tv_share_success_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        show();
    }
}

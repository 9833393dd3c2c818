/*
 * Builds and shows a one-off dialog from a FreeUpgradeInfoEntity. It shows the invited count over
 * the needed count, a progress bar for the same ratio, and the explanation text. The close view
 * only dismisses the dialog. The invite view dismisses first and then passes the click to the
 * caller's listener, so the caller's follow-up starts after the dialog is gone.
 */
package com.zalsatro.integral.integralexchange.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.bean.FreeUpgradeInfoBean;

/**
 * 免费升级说明框：已邀请人数/需要人数、进度条、说明，"立即邀请"按钮关闭后交给调用者（去分享）
 */
public class FreeUpdateVipNewDialog {

    /**
     * 显示免费升级说明
     *
     * @param context  所在页面
     * @param data     免费升级信息
     * @param listener 点击邀请按钮
     */
    public static void showFreeUpGradeDialog(Context context, FreeUpgradeInfoBean.FreeUpgradeInfoEntity data, final View.OnClickListener listener) {
        final Dialog dialog = new Dialog(context);
        // The window feature is requested before setContentView, as the platform requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dia_free_update_vip_new);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);

        TextView tvInviteNum = dialog.findViewById(R.id.tv_free_update_invite_num);
        ProgressBar progress = dialog.findViewById(R.id.pb_free_update);
        TextView tvIntroduce = dialog.findViewById(R.id.tv_free_update_introduce);

        int inviteNum = data.getRecommend_nuber();
        int totalNum = data.getTotal_number();
        // 如邀请3人共需10人显示 "3/10"
        tvInviteNum.setText(inviteNum + "/" + totalNum);
        // The bar's maximum is the needed count, so 3 invited out of 10 fills 30 percent.
        progress.setMax(totalNum);
        // Capping at totalNum keeps the bar at full rather than past its range. For example, 12
        // invited out of 10 gives progress 10, while the text still reads "12/10".
        progress.setProgress(Math.min(inviteNum, totalNum));
        tvIntroduce.setText(data.getExplain());

        dialog.findViewById(R.id.tv_free_update_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_free_update_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The tapped view is passed to the listener unchanged.
                listener.onClick(v);
            }
        });
        dialog.show();
    }
}

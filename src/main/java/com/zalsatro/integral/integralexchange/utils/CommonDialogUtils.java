/*
 * Offers three share dialogs, each built through BaseDialog.creatDialog from its own layout and
 * wired so that every share control calls its matching listener and then dismisses the dialog.
 * showShareDialog uses image controls in a centred dialog, while the two other variants use text
 * controls in a bottom-aligned dialog. The cancel control only dismisses and reports nothing to
 * the caller. Every listener passed in must be non-null, since each is invoked without a check.
 */
package com.zalsatro.integral.integralexchange.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsatro.integral.integralexchange.R;
import com.zalsatro.integral.integralexchange.base.BaseDialog;

/**
 * 分享对话框
 */
public class CommonDialogUtils {
    /**
     * The three listeners map in order to img_wechat_friend, img_wechat and img_qq.
     */
    public static void showShareDialog(Context context, final View.OnClickListener weChatFriendOnclick,
                                       final View.OnClickListener weChatOnclick, final View.OnClickListener qqOnclick) {
        final AlertDialog dia = BaseDialog.creatDialog(context, R.layout.dia_share, Gravity.CENTER);
        ImageView weChatFriendIv = dia.findViewById(R.id.img_wechat_friend);
        ImageView weChatIv = dia.findViewById(R.id.img_wechat);
        ImageView qqIv = dia.findViewById(R.id.img_qq);
        ImageView cancelIv = dia.findViewById(R.id.img_cancel);

        weChatFriendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so an exception from it leaves the dialog
                // showing.
                weChatFriendOnclick.onClick(v);
                dia.dismiss();
            }
        });
        weChatIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weChatOnclick.onClick(v);
                dia.dismiss();
            }
        });
        qqIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qqOnclick.onClick(v);
                dia.dismiss();
            }
        });
        // Closing through cancelIv tells the caller nothing, so a caller that must know about a
        // close has no hook here.
        cancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
            }
        });
    }

    //文章详情的分享弹窗
    public static void showShareDialogForArticleDetails(Context context, final View.OnClickListener weChatFriendOnclick,
                                       final View.OnClickListener weChatOnclick, final View.OnClickListener qqOnclick) {
        // Same wiring as showShareDialog, but the first listener is bound to tv_wechat_circle and
        // the dialog is placed at the bottom of the screen.
        final AlertDialog dia = BaseDialog.creatDialog(context, R.layout.dia_share_for_article_details, Gravity.BOTTOM);
        TextView weChatFriendTv = dia.findViewById(R.id.tv_wechat_circle);
        TextView weChatTv = dia.findViewById(R.id.tv_wechat);
        TextView qqTv = dia.findViewById(R.id.tv_qq);
        TextView cancelTv = dia.findViewById(R.id.tv_cancel);

        // Text controls replace the image views, so the IDs must exist in
        // dia_share_for_article_details or the lookups above return nothing to bind.
        weChatFriendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weChatFriendOnclick.onClick(v);
                dia.dismiss();
            }
        });
        weChatTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weChatOnclick.onClick(v);
                dia.dismiss();
            }
        });
        qqTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qqOnclick.onClick(v);
                dia.dismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
            }
        });
    }

    /**
     * 分享无QQ的弹窗
     */
    public static void showShareDialogNoQQ(Context context, final View.OnClickListener weChatFriendOnclick,
                                       final View.OnClickListener weChatOnclick) {
        // Only two listeners are taken, so besides cancel just tv_wechat_circle and tv_wechat get
        // click handlers.
        final AlertDialog dia = BaseDialog.creatDialog(context, R.layout.dia_share_no_qq, Gravity.BOTTOM);
        TextView weChatFriendTv = dia.findViewById(R.id.tv_wechat_circle);
        TextView weChatTv = dia.findViewById(R.id.tv_wechat);
        TextView qqTv = dia.findViewById(R.id.tv_qq);
        TextView cancelTv = dia.findViewById(R.id.tv_cancel);

        weChatFriendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in the other variants, the listener runs first and the dismiss follows it.
                weChatFriendOnclick.onClick(v);
                dia.dismiss();
            }
        });
        weChatTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weChatOnclick.onClick(v);
                dia.dismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
            }
        });
    }
}

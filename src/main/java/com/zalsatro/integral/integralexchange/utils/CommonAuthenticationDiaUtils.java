/*
 * Shows a centred identity-verification dialog from dia_authentication and routes its two
 * controls: the close icon runs cancelClick and the button runs onclick, each followed by
 * dismissing the dialog.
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
 * 身份认证弹窗
 */
public class CommonAuthenticationDiaUtils {
    public static void showAuthenticationDialog(Context context, final View.OnClickListener onclick, final View.OnClickListener cancelClick) {
        final AlertDialog dia = BaseDialog.creatDialog(context, R.layout.dia_authentication, Gravity.CENTER);
        ImageView closeIv = dia.findViewById(R.id.img_close);
        TextView btnTv = dia.findViewById(R.id.tv_btn);

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so if it throws the dialog stays open; both
                // listeners must be non-null.
                cancelClick.onClick(v);
                dia.dismiss();
            }
        });
        btnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick.onClick(v);
                dia.dismiss();
            }
        });
    }
}

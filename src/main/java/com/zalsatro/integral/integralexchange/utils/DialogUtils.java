/*
 * Shows a centred, full-width confirmation dialog from layout_dialog with a title, a message and
 * OK and cancel buttons. Both overloads follow one sequence: create with ActionSheetDialogStyle,
 * show, install the custom layout and size the window, then fill the texts and wire the buttons.
 * OK dismisses before calling the caller's listener in both, and the second overload also relabels
 * the buttons and reports cancel presses. Touching outside never closes the dialog.
 */
package com.zalsatro.integral.integralexchange.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zalsatro.integral.integralexchange.R;

public class DialogUtils {
    /**
     * onclick must be non-null, since OK calls it without a check.
     */
    public static void showDialog(String title, String content, Context context, final View.OnClickListener onclick) {

        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.ActionSheetDialogStyle).create();
        alertDialog.show();
        // Cleared after show so the window can take the soft keyboard for its content.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.setCanceledOnTouchOutside(false);
        //注意一定要在show后面
        Window window = alertDialog.getWindow();
        // Replacing the content after show overrides the view that AlertDialog installs when it is
        // first shown.
        window.setContentView(R.layout.layout_dialog);
        window.setGravity(Gravity.CENTER);
        //设置窗口的宽高
        WindowManager.LayoutParams lp = window.getAttributes();
        // MATCH_PARENT width with WRAP_CONTENT height gives a screen-wide dialog sized to its
        // text, applied once written back by setAttributes.
        lp.width =  WindowManager.LayoutParams.MATCH_PARENT;//宽高可设置具体大小
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        TextView titleText = window.findViewById(R.id.tv_dialog_title);
        TextView contentText = window.findViewById(R.id.tv_dialog_context);
        Button btnCancel = window.findViewById(R.id.btn_cancel);
        Button btnOk = window.findViewById(R.id.btn_ok);

        // An empty or null title keeps the layout's own title text, while content is applied
        // whenever non-null, so passing "" blanks the message.
        if (!TextUtils.isEmpty(title))
            titleText.setText(title);
        if (content != null) {
            contentText.setText(content);
        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel in this overload only dismisses; the caller is not told.
                alertDialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss is requested first, so the listener runs while the dialog is already
                // closing.
                alertDialog.dismiss();
                onclick.onClick(v);
            }
        });
    }
    /**
     * Variant with custom button labels: okText labels the OK button and cancelText labels the
     * cancel button. Both listeners must be non-null, and a back-key cancel calls neither.
     */
    public static void showDialog(String title,String okText,String cancelText, String content, Context context, final View.OnClickListener onclick, final View.OnClickListener cancelclick) {

        // Creation, show and window setup repeat the first overload step for step, so a layout or
        // style change must be made in both.
        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.ActionSheetDialogStyle).create();
        alertDialog.show();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.setCanceledOnTouchOutside(false);
        //注意一定要在show后面
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.layout_dialog);
        window.setGravity(Gravity.CENTER);
        //设置窗口的宽高
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width =  WindowManager.LayoutParams.MATCH_PARENT;//宽高可设置具体大小
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        TextView titleText = window.findViewById(R.id.tv_dialog_title);
        TextView contentText = window.findViewById(R.id.tv_dialog_context);
        Button btnCancel = window.findViewById(R.id.btn_cancel);
        Button btnOk = window.findViewById(R.id.btn_ok);

        if (!TextUtils.isEmpty(title))
            titleText.setText(title);
        if (content != null) {
            contentText.setText(content);
        }
        // okText is applied only when non-empty, but cancelText is applied whenever non-null, so
        // passing "" for cancelText leaves the cancel button without a label.
        if(!TextUtils.isEmpty(okText)){
            btnOk.setText(okText);
        }
        // A null cancelText keeps the layout's default label.
        if(cancelText != null){
            btnCancel.setText(cancelText);
        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Unlike the first overload, cancel is reported to cancelclick after dismissing.
                cancelclick.onClick(v);
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Same order as cancel: dismiss, then notify.
                onclick.onClick(v);
            }
        });
    }

}

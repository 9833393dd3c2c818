/*
 * A titleless dialog that shows one text string passed to show(String). It is full width, wraps
 * its content in height and sits centred. Every constructor runs initView, which inflates the
 * layout, looks up the text view and sizes the window, so tvContent is ready before show is
 * called.
 */
package com.zalsatro.integral.integralexchange.dialog.photodialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalsatro.integral.integralexchange.R;

public class QueryModeDetailsDialog extends Dialog {
    /**
     * Only the one-argument constructor assigns this field; the other two constructors leave it
     * null.
     */
    Context context;

    TextView tvContent;

    public QueryModeDetailsDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public QueryModeDetailsDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected QueryModeDetailsDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private void initView(Context context) {
        // Android requires window features to be requested before setContentView, and it throws if
        // the order is reversed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dia_query_mode_details);
        tvContent = findViewById(R.id.tv_content);
        // 设置窗口大小及透明度
        Window window = getWindow();
        // 动画
        window.setWindowAnimations(R.style.AlertChooserAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable());//去除边框
        // Touching outside the dialog dismisses it.
        setCanceledOnTouchOutside(true);
    }

    public void show(String content) {
        // The dialog is shown first and the text set afterwards; each call replaces whatever an
        // earlier show left in the view.
        super.show();
        tvContent.setText(content);
    }
}

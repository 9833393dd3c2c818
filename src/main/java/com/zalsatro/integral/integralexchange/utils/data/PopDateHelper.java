/*
 * Shows a bottom-anchored PopupWindow holding a DatePicker and reports the outcome through
 * OnClickOkListener. The OK button sets isOk, dismisses the popup, then passes the date as
 * yyyy-MM-dd to onClickOk. Every other dismissal, from the cancel button, an outside tap or the
 * back key, reaches the dismiss listener and calls cancelClick. The listener must be set before
 * the popup can close, since neither path checks it for null.
 */
package com.zalsatro.integral.integralexchange.utils.data;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import com.zalsatro.integral.integralexchange.R;

import java.util.Locale;

/**
 * 底部弹出的日期选择，确定时回调 yyyy-MM-dd 格式的日期
 */
public class PopDateHelper {

    /**
     * Must be an Activity, since show casts it to reach the window's decor view.
     */
    private Context context;
    private PopupWindow popupWindow;
    private DatePicker datePicker;
    private OnClickOkListener onClickOkListener;
    /**
     * 点了确定（关闭时不再回调取消）
     */
    private boolean isOk;

    public PopDateHelper(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_date_helper, null);
        datePicker = view.findViewById(R.id.date_picker);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the back key reach the popup, and outside touches also dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 点外部或返回键关闭也算取消
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!isOk) {
                    onClickOkListener.cancelClick();
                }
            }
        });
        view.findViewById(R.id.tv_pop_date_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.tv_pop_date_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before dismiss so the dismiss listener skips cancelClick; it is never reset,
                // so later dismissals of this instance also skip it.
                isOk = true;
                // Clearing focus commits any value still being typed into the picker before it is
                // read.
                datePicker.clearFocus();
                // getMonth is zero-based, hence the +1, and zero-padding with Locale.US gives
                // fixed ASCII digits, so month index 0 and day 5 become 01 and 05.
                String date = String.format(Locale.US, "%04d-%02d-%02d",
                        datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
                popupWindow.dismiss();
                onClickOkListener.onClickOk(date);
            }
        });
    }

    public void setOnClickOkListener(OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
    }

    /**
     * 在页面底部显示
     */
    public void show() {
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public interface OnClickOkListener {
        /**
         * 点击确定
         *
         * @param date yyyy-MM-dd
         */
        void onClickOk(String date);

        /**
         * 取消（点取消、点外部或返回键）
         */
        void cancelClick();
    }
}

/*
 * Static helpers for ad hoc UI. creatToast shows a full-screen toast with a custom layout through
 * one shared Toast. creatDialog puts a layout in a full-width AlertDialog window at a chosen edge.
 * The two PopupWindow builders inflate a layout and show it either below an anchor view or above
 * it, with the popup's right edge at the anchor's horizontal centre. Each builder returns the
 * dialog or popup already shown, so the caller can find views in it and dismiss it.
 */
package com.zalsatro.integral.integralexchange.base;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.zalsatro.integral.integralexchange.MyApplication;
import com.zalsatro.integral.integralexchange.R;

public class BaseDialog {


    /**
     * Shared by every creatToast call; only the view, gravity and duration change each time.
     */
    private static Toast mToast;

    /**
     * 短暂显示的自定义布局Toast
     *
     * @param layoutRes Toast的布局文件
     */
    public static void creatToast(int layoutRes) {

        Context context = MyApplication.getInstance();
        // A new view is inflated each time. The null parent means the layout root's own layout
        // params are ignored.
        View toastView = LayoutInflater.from(context).inflate(layoutRes, null);
        if (mToast == null) {
            mToast = new Toast(context);
        }
        //toast铺满显示
        mToast.setGravity(Gravity.FILL, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setView(toastView);
        mToast.show();
    }


    /**
     * 内容自定义普通对话框
     *
     * @param context 上下文
     * @param layout  对话框布局文件
     * @param gravity 对话框在屏幕显示的位置   {@link Gravity#CENTER}居中     {@link Gravity#TOP}顶部显示
     */
    public static AlertDialog creatDialog(Context context, int layout, int gravity) {
        // Keeps CENTER, TOP, RIGHT and BOTTOM. Any other value, including combinations such as
        // TOP|LEFT, becomes CENTER.
        switch (gravity) {
            case Gravity.CENTER:
                gravity = Gravity.CENTER;
                break;
            case Gravity.TOP:
                gravity = Gravity.TOP;
                break;
            case Gravity.RIGHT:
                gravity = Gravity.RIGHT;
                break;
            case Gravity.BOTTOM:
                gravity = Gravity.BOTTOM;
                break;
            default:
                gravity = Gravity.CENTER;
                break;
        }
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.ActionSheetDialogStyle).create();
        // show() comes first so the content set on the window below replaces what the AlertDialog
        // installs when shown.
        dialog.show();
        // Clearing this flag lets text fields in the custom layout open the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setCanceledOnTouchOutside(true);
        // Outside taps dismiss the dialog.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setContentView(layout);
        window.setGravity(gravity);
        // 设置窗口的大小
        WindowManager.LayoutParams wl = window.getAttributes();
        // Full screen width, height fitted to the content.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        return dialog;
    }


    /**
     * 弹出PopupWindow
     *
     * @param view      相对依赖view的位置
     * @param resource  布局层
     * @param context   上下文
     * @param outsideTouchable   true 时窗体铺满屏幕，false 时按内容大小显示
     * @return PopupWindow
     */
    public static PopupWindow creatPopupWindow(View view, int resource, Context context, boolean outsideTouchable) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View popupWindow_view = layoutInflater.inflate(resource, null);
        // Created without a size; setWindowLayoutMode supplies the layout mode below.
        PopupWindow popupWindow = new PopupWindow(popupWindow_view);

        popupWindow.setFocusable(true); // 设置popWindow可获取点击焦点

        // A background drawable is set so the popup reacts to touches outside it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());//与setOutsideTouchable方法一样，也是是响应外部点击事件的。
        if (outsideTouchable) {
            // true fills the screen; false sizes the popup to its content.
            popupWindow.setWindowLayoutMode(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        } else {
            popupWindow.setWindowLayoutMode(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Shows below the anchor, with its left edge aligned to the anchor's left edge.
        popupWindow.showAsDropDown(view, 0, 0); //相对view 位置


        return popupWindow;
    }

    /**
     * 弹出PopupWindow，显示在view上方，右边缘对齐view的中心
     *
     * @param view      相对依赖view的位置
     * @param resource  布局层
     * @param context   上下文
     * @param outsideTouchable   true 时窗体铺满屏幕，false 时按内容大小显示
     * @return PopupWindow
     */
    public static PopupWindow creatPopupWindowAsLeft(View view, int resource, Context context, boolean outsideTouchable) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        final View popupWindow_view = layoutInflater.inflate(resource, null);

        //设置PopupWindow
        final PopupWindow popupWindow = new PopupWindow(popupWindow_view);
        popupWindow.setFocusable(true); // 设置popWindow可获取焦点
        popupWindow.setBackgroundDrawable(new BitmapDrawable());//与setOutsideTouchable方法一样，也是是响应外部点击事件的。
        if (outsideTouchable) {
            popupWindow.setWindowLayoutMode(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        } else {
            popupWindow.setWindowLayoutMode(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // measure(0, 0) means UNSPECIFIED in both directions, so the popup's natural size is known
        // before it is placed.
        popupWindow_view.measure(0, 0);
        //获取测量后的view宽高
        int popupWidth = popupWindow_view.getMeasuredWidth();
        int popupHeight = popupWindow_view.getMeasuredHeight();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Example: anchor at x 300, y 500 with width 100, popup 200 wide and 80 high. Then x = 300
        // - 200 + 50 = 150, so the right edge lands at 350, the anchor's centre; y = 500 - 80 =
        // 420, so the popup's bottom meets the anchor's top.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] -
                        popupWidth + view.getWidth() / 2,
                location[1] - popupHeight);

        return popupWindow;
    }



}

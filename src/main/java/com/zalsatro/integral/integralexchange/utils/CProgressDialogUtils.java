package com.zalsatro.integral.integralexchange.utils;

import android.app.Activity;
import android.app.ProgressDialog;

import java.lang.ref.WeakReference;

/**
 * 全局的加载框（检查更新时使用）
 */
public class CProgressDialogUtils {

    private static WeakReference<ProgressDialog> mDialog;

    /**
     * 显示加载框，已经有显示中的加载框时不重复显示
     */
    public static void showProgressDialog(Activity activity) {
        showProgressDialog(activity, "加载中...");
    }

    private static void showProgressDialog(Activity activity, String msg) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ProgressDialog dialog = mDialog == null ? null : mDialog.get();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            return;
        }
        cancelProgressDialog(null);
        dialog = new ProgressDialog(activity);
        dialog.setOwnerActivity(activity);
        dialog.setMessage(msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        mDialog = new WeakReference<>(dialog);
    }

    /**
     * 关闭加载框
     *
     * @param activity 显示加载框的Activity，为null时关闭当前的加载框
     */
    public static void cancelProgressDialog(Activity activity) {
        ProgressDialog dialog = mDialog == null ? null : mDialog.get();
        if (dialog == null) {
            return;
        }
        if (activity != null && dialog.getOwnerActivity() != activity) {
            return;
        }
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // 窗口已经随Activity销毁
            LogUtil.e("CProgressDialogUtils", "dismiss: " + e);
        }
        mDialog = null;
    }
}

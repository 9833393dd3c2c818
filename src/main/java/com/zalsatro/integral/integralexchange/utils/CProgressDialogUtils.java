/*
 * Keeps one static ProgressDialog. show builds a new dialog for the given activity, which an
 * outside tap cannot close, and stores it; cancel dismisses it and clears the reference.
 */
package com.zalsatro.integral.integralexchange.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 全局的加载框（检查更新时使用）
 */
public class CProgressDialogUtils {

    private static ProgressDialog mDialog;

    /**
     * 显示加载框
     */
    public static void showProgressDialog(Activity activity) {
        mDialog = new ProgressDialog(activity);
        mDialog.setMessage("加载中...");
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    /**
     * 关闭加载框
     */
    public static void cancelProgressDialog(Activity activity) {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}

/*
 * Keeps the Application instance and the screen size in statics set during onCreate. It also
 * offers a device check that decides whether a POS serial number is read, and a launcher for the
 * support screen. Code that calls getInstance() gets null before onCreate runs.
 */
package com.zalsatro.integral.integralexchange;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

import cn.jalsavel.kssdk.KsSdk;

/**
 * 应用入口
 */
public class MyApplication extends Application {

    /**
     * 登录失效的本地广播（HttpUtils 收到 code 203 时发送，BaseActivity 接收后退出登录）
     */
    public static String have_new_login_out = "com.zalsatro.integral.integralexchange.have_new_login_out";

    /**
     * 屏幕宽高（像素）
     */
    public static int mWidth;
    public static int mHeight;

    /**
     * Set in onCreate; HttpUtils reads resources and sends broadcasts through it.
     */
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Captured once at startup, so the values do not follow later rotation or size changes.
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
    }

    /**
     * 是否是JFD的POS机（品牌为JFD，型号以JFD开头）
     */
    public boolean getBrandAndModel() {
        // Both the brand and the model prefix must match. Locale.US keeps the upper-casing
        // independent of the device language.
        return "JFD".equalsIgnoreCase(Build.BRAND)
                && Build.MODEL.toUpperCase(Locale.US).startsWith("JFD");
    }

    /**
     * POS机的序列号，不是POS机时为""
     */
    @SuppressWarnings("deprecation")
    public String getPosSn() {
        if (!getBrandAndModel()) {
            return "";
        }
        // From API 26, Build.getSerial() is used, which needs the phone-state permission; older
        // versions read the static field.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
    }

    /**
     * 打开在线客服
     */
    public void Customerservice(Activity activity) {
        KsSdk.open(activity);
    }
}

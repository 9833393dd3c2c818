package com.zalsatro.integral.integralexchange.utils;

import android.util.Log;

/**
 * 日志工具，isDebug 为 false 时不输出
 */
public class LogUtil {

    public static boolean isDebug = true;

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg == null ? "null" : msg);
        }
    }
}

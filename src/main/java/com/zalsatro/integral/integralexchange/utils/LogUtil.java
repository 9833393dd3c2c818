/*
 * A thin wrapper over Log.e that logs a null message as the text null.
 */
package com.zalsatro.integral.integralexchange.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "null" : msg);
    }
}

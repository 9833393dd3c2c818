/*
 * Static helpers: one global one-second click throttle shared by all callers, and phone-number
 * masking.
 */
package com.zalsatro.integral.integralexchange.utils;

import android.os.SystemClock;
import android.text.TextUtils;

/**
 * 字符串相关工具
 */
public class StringUtils {

    /**
     * 两次点击的最小间隔（毫秒）
     */
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;
    private static boolean hasClicked;

    /**
     * 防止重复提交
     *
     * @return true 可以继续（距上次点击已超过1秒或第一次点击），false 点击过快，忽略本次
     */
    public static synchronized boolean isClickAllowed() {
        long curClickTime = SystemClock.elapsedRealtime();
        // 时钟比上次点击还早（如时间被重设）时也算新的点击
        boolean flag = !hasClicked || curClickTime < lastClickTime
                || (curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME;
        // Example: a click accepted at 5000 ms makes a call at 5600 fail and leaves lastClickTime
        // at 5000, so a call at 6000 is accepted; only accepted clicks move the window.
        if (flag) {
            hasClicked = true;
            lastClickTime = curClickTime;
        }
        return flag;
    }

    /**
     * 手机号显示时隐藏中间四位，如 13812345678 -> 138****5678；不是11位的原样返回
     */
    public static String getPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        if (phone.length() != 11) {
            return phone;
        }
        // Keeps indices 0 to 2 and 7 to 10 and replaces the middle four.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}

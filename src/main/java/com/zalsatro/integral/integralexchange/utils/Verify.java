/*
 * Validates mobile numbers against one compiled, reusable regex.
 */
package com.zalsatro.integral.integralexchange.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class Verify {

    /**
     * 手机号：1开头的11位数字，第二位3-9
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否是合法的手机号
     */
    public static boolean isMobileNum(String mobiles) {
        // The input is trimmed first, so surrounding spaces still pass; a null argument throws.
        return MOBILE.matcher(mobiles.trim()).matches();
    }
}

package com.zalsatro.integral.integralexchange.bean;

/**
 * Answer whose data is a bare number: 1 hides the guarded layout, anything else shows it.
 */
public class IsVisibleLayoutBean {

    /**
     * code : 0
     * msg :
     * data : 0
     */

    private int code;
    private String msg;
    private int data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getData() {
        return data;
    }
}

package com.zalsatro.integral.integralexchange.bean;

/**
 * Answer that carries only a status code and a message.
 */
public class BaseEntity {

    /**
     * code : 0
     * msg :
     */

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

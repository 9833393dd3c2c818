package com.zalsatro.integral.integralexchange.bean;

/**
 * One redeem code typed on the code submission screen (local, not read from JSON).
 */
public class AddCodeBean {

    private String code;

    public AddCodeBean(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

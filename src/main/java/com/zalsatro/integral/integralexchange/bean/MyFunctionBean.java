package com.zalsatro.integral.integralexchange.bean;

/**
 * One entry of a local function grid: its title and icon resource.
 */
public class MyFunctionBean {

    private String title;
    private int resId;

    public MyFunctionBean(String title, int resId) {
        this.title = title;
        this.resId = resId;
    }

    public String getTitle() {
        return title;
    }

    public int getResId() {
        return resId;
    }
}

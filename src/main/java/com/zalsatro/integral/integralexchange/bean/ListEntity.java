package com.zalsatro.integral.integralexchange.bean;

/**
 * One image entry of a wealth-centre list.
 */
public class ListEntity {

    /**
     * id :
     * img :
     */

    private String id;
    private String img;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }
}

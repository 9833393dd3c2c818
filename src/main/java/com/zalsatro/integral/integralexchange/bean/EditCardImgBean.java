package com.zalsatro.integral.integralexchange.bean;

/**
 * One image of a business card being edited (local). A server image has the URL prefix in
 * imgHttp and its name in imgUrl; a newly picked image has its local file path in imgStr.
 */
public class EditCardImgBean {

    private String imgHttp;
    private String imgUrl;
    private String imgStr;

    public EditCardImgBean(String imgHttp, String imgUrl, String imgStr) {
        this.imgHttp = imgHttp;
        this.imgUrl = imgUrl;
        this.imgStr = imgStr;
    }

    public String getImgHttp() {
        return imgHttp;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgStr() {
        return imgStr;
    }
}

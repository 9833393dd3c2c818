package com.zalsatro.integral.integralexchange.bean;

/**
 * One picture-and-text course in the course list; content is HTML.
 */
public class ImgAndTxtCourseListEntity {

    /**
     * id :
     * img :
     * bank_name :
     * content :
     */

    private String id;
    private String img;
    private String bank_name;
    private String content;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getContent() {
        return content;
    }
}

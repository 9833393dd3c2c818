package com.zalsatro.integral.integralexchange.bean;

/**
 * Answer for the home-page ad: the image URL and the HTML shown when it is tapped.
 */
public class FirstPageAdImgBean {

    /**
     * code : 0
     * msg :
     * data : {"img":"","content":""}
     */

    private int code;
    private String msg;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * img :
         * content :
         */

        private String img;
        private String content;

        public String getImg() {
            return img;
        }

        public String getContent() {
            return content;
        }
    }
}

package com.zalsatro.integral.integralexchange.bean;

/**
 * Answer for the splash screen: the URL of the start-page image.
 */
public class LogoImgEntity {

    /**
     * code : 0
     * msg :
     * data : {"img":""}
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
         */

        private String img;

        public String getImg() {
            return img;
        }
    }
}

package com.zalsatro.integral.integralexchange.bean;

/**
 * Answer with the app share link; is_show_popup 1 asks for a warning dialog before sharing.
 */
public class UserShareBean {

    /**
     * code : 0
     * msg :
     * data : {"is_show_popup":0,"url":""}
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
         * is_show_popup : 0
         * url :
         */

        private int is_show_popup;
        private String url;

        public int getIs_show_popup() {
            return is_show_popup;
        }

        public String getUrl() {
            return url;
        }
    }
}

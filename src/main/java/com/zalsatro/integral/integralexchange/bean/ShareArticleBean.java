/*
 * Holds the server's answer for sharing one article: a status code, a message, and a data object
 * with the link, title, description and popup flag. Only getters exist, so code outside can read
 * these values but never change them.
 */
package com.zalsatro.integral.integralexchange.bean;

/**
 * Answer with an article's share link; is_show_popup 0 shares at once.
 */
public class ShareArticleBean {

    /**
     * code : 0
     * msg :
     * data : {"is_show_popup":0,"url":"","title":"","description":""}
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

    /**
     * Nested data object; its String fields start null until filled, so check each one before use.
     */
    public static class DataEntity {

        /**
         * is_show_popup : 0
         * url :
         * title :
         * description :
         */

        private int is_show_popup;
        private String url;
        private String title;
        private String description;

        public int getIs_show_popup() {
            return is_show_popup;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }
}

package com.zalsatro.integral.integralexchange.bean;

/**
 * Answer with the daily sign-in article to share: its text and image; is_show_popup 0 shares
 * at once.
 */
public class SignArticleShareBean {

    /**
     * code : 0
     * msg :
     * data : {"is_show_popup":0,"content":"","img":""}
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
         * content :
         * img :
         */

        private int is_show_popup;
        private String content;
        private String img;

        public int getIs_show_popup() {
            return is_show_popup;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }
    }
}

/*
 * Gson target for the article detail answer: code and msg at top level, and data holding one
 * article's id, title, time and HTML content. Gson fills the private fields by reflection, so keys
 * absent from the JSON leave code at 0 and the strings null.
 */
package com.zalsatro.integral.integralexchange.bean;

/**
 * Answer with one encyclopedia article; content is HTML.
 */
public class ArticleDetailsBean {

    /**
     * code : 0
     * msg :
     * data : {"id":"","title":"","time":"","content":""}
     */

    private int code;
    private String msg;
    /**
     * Null when the answer has no data object, for example on an error code.
     */
    private ArticleDetailsEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ArticleDetailsEntity getData() {
        return data;
    }

    /**
     * Static nested, so Gson can build it without an outer instance.
     */
    public static class ArticleDetailsEntity {

        /**
         * id :
         * title :
         * time :
         * content :
         */

        private String id;
        private String title;
        private String time;
        private String content;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }
    }
}

/*
 * Gson target for a bank's introduction: data carries a short query_synopsis and an HTML explain
 * text. Missing keys stay null.
 */
package com.zalsatro.integral.integralexchange.bean;

/**
 * Answer with a bank's exchange introduction; explain is HTML.
 */
public class BankIntroduceBean {

    /**
     * code : 0
     * msg :
     * data : {"query_synopsis":"","explain":""}
     */

    private int code;
    private String msg;
    /**
     * Null when the server omits data.
     */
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
         * query_synopsis :
         * explain :
         */

        private String query_synopsis;
        /**
         * HTML markup, not plain text.
         */
        private String explain;

        public String getQuery_synopsis() {
            return query_synopsis;
        }

        public String getExplain() {
            return explain;
        }
    }
}

package com.zalsatro.integral.integralexchange.bean;

/**
 * Answer with the explanation of how a bank's exchange can be queried.
 */
public class QueryModeEntity {

    /**
     * code : 0
     * msg :
     * data : {"content":""}
     */

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * content :
         */

        private String content;

        public String getContent() {
            return content;
        }
    }
}

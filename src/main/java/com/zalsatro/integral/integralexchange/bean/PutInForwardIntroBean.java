/*
 * Withdrawal-notice answer: code and msg around a data object that holds one content string.
 */
package com.zalsatro.integral.integralexchange.bean;

/**
 * Answer with the withdrawal notice text.
 */
public class PutInForwardIntroBean {

    /**
     * code : 0
     * msg :
     * data : {"content":""}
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
         * content :
         */

        private String content;

        /**
         * Returned as sent; nothing here trims it or strips markup.
         */
        public String getContent() {
            return content;
        }
    }
}

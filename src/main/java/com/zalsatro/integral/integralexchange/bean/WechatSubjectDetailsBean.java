/*
 * Wraps the answer for one customer-service WeChat contact: a code, a message and a data object
 * holding only wx_number, the account id as text. data starts null, so check it before reading.
 */
package com.zalsatro.integral.integralexchange.bean;

/**
 * Answer with a customer-service WeChat account id.
 */
public class WechatSubjectDetailsBean {

    /**
     * code : 0
     * msg :
     * data : {"wx_number":""}
     */

    private int code;
    private String msg;
    private WechatSubjectDetailsEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public WechatSubjectDetailsEntity getData() {
        return data;
    }

    public static class WechatSubjectDetailsEntity {

        /**
         * wx_number :
         */

        private String wx_number;

        public String getWx_number() {
            return wx_number;
        }
    }
}

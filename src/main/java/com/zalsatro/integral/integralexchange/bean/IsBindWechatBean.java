package com.zalsatro.integral.integralexchange.bean;

/**
 * Answer to binding or unbinding WeChat: is_binding_wechat is 0 when no WeChat account is bound
 * any more, 1 when one is.
 */
public class IsBindWechatBean {

    /**
     * code : 0
     * msg :
     * data : {"is_binding_wechat":0}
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
         * is_binding_wechat : 0
         */

        private int is_binding_wechat;

        public int getIs_binding_wechat() {
            return is_binding_wechat;
        }
    }
}

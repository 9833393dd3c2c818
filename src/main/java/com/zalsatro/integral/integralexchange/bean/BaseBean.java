package com.zalsatro.integral.integralexchange.bean;

/**
 * The common answer: code, msg and an optional small payload. getData returns null when the
 * server sends no data.
 */
public class BaseBean {

    /**
     * code : 0
     * msg :
     * data : {"info":"","id":"","is_register":"","money":"","mobile":"","url":""}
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
     * Each endpoint fills only the field its caller reads: info (HTML text pages), id (business
     * card check), is_register (verify code), money (score calculation, sign-in reward), mobile
     * (contact phone) or url (share link). The others stay null.
     */
    public static class DataEntity {

        /**
         * info :
         * id :
         * is_register :
         * money :
         * mobile :
         * url :
         */

        private String info;
        private String id;
        private String is_register;
        private String money;
        private String mobile;
        private String url;

        public String getInfo() {
            return info;
        }

        public String getId() {
            return id;
        }

        public String getIs_register() {
            return is_register;
        }

        public String getMoney() {
            return money;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUrl() {
            return url;
        }
    }
}

package com.zalsatro.integral.integralexchange.bean;

/**
 * Answer to a sign-in: the session token and the account summary.
 */
public class LoginBean {

    /**
     * code : 0
     * msg :
     * data : {"token":"","uid":0,"mobile":"","member_name":"","authentication":"","is_binding_wechat":"","login_money":""}
     */

    private int code;
    private String msg;
    private LoginDataEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public LoginDataEntity getData() {
        return data;
    }

    /**
     * The session of the signed-in account; each value is stored in the preferences as it comes.
     */
    public static class LoginDataEntity {

        /**
         * token :
         * uid : 0
         * mobile :
         * member_name :
         * authentication :
         * is_binding_wechat :
         * login_money :
         */

        private String token;
        private int uid;
        private String mobile;
        private String member_name;
        private String authentication;
        private String is_binding_wechat;
        private String login_money;

        public String getToken() {
            return token;
        }

        public int getUid() {
            return uid;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getAuthentication() {
            return authentication;
        }

        public String getIs_binding_wechat() {
            return is_binding_wechat;
        }

        public String getLogin_money() {
            return login_money;
        }
    }
}

/*
 * Holds one team member's detail answer: a code, a message and a data object. The data object has
 * the member's avatar, real name, mobile, level name and image, member_id, total profit, exchange
 * and team counts, and a time text. Only getters exist, and data starts null until filled.
 */
package com.zalsatro.integral.integralexchange.bean;

/**
 * Answer with one team member's profile and counts.
 */
public class TeamMemberInfoBean {

    /**
     * code : 0
     * msg :
     * data : {"avatar":"","true_name":"","mobile":"","member_img":"","member_name":"","member_id":0,"total_profit":"","exchange_number":0,"team_number":0,"time":""}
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
         * avatar :
         * true_name :
         * mobile :
         * member_img :
         * member_name :
         * member_id : 0
         * total_profit :
         * exchange_number : 0
         * team_number : 0
         * time :
         */

        private String avatar;
        private String true_name;
        /**
         * Returned exactly as stored, without any masking.
         */
        private String mobile;
        private String member_img;
        private String member_name;
        private int member_id;
        /**
         * total_profit and time stay as text, so parse them before comparing or adding.
         */
        private String total_profit;
        /**
         * exchange_number and team_number are ints, so they read as 0 rather than null when unset.
         */
        private int exchange_number;
        private int team_number;
        private String time;

        public String getAvatar() {
            return avatar;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMember_img() {
            return member_img;
        }

        public String getMember_name() {
            return member_name;
        }

        public int getMember_id() {
            return member_id;
        }

        public String getTotal_profit() {
            return total_profit;
        }

        public int getExchange_number() {
            return exchange_number;
        }

        public int getTeam_number() {
            return team_number;
        }

        public String getTime() {
            return time;
        }
    }
}

/*
 * Gathers the recommender answer into one flat data object: the team counts, the recommender flag,
 * a company name and phone, and the recommender's profile. Unlike MyTeamListBean, the counts come
 * as strings, and the total key is total, not team_total.
 */
package com.zalsatro.integral.integralexchange.bean;

/**
 * Answer with the user's recommender and team counts.
 */
public class RecommenderInfoBean {

    /**
     * code : 0
     * msg :
     * data : {"direct":"","indirect":"","total":"","is_referee":"","site_name":"","site_mobile":"","avatar":"","true_name":"","mobile":"","member_img":"","member_name":"","member_id":0}
     */

    private int code;
    private String msg;
    private RecommenderInfoEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public RecommenderInfoEntity getData() {
        return data;
    }

    public static class RecommenderInfoEntity {

        /**
         * direct :
         * indirect :
         * total :
         * is_referee :
         * site_name :
         * site_mobile :
         * avatar :
         * true_name :
         * mobile :
         * member_img :
         * member_name :
         * member_id : 0
         */

        private String direct;
        private String indirect;
        /**
         * Strings, so a value such as "12" must be parsed before comparing or adding; nothing here
         * ties total to direct plus indirect.
         */
        private String total;
        /**
         * "0": no recommender, the company line (site_name, site_mobile) is shown instead.
         */
        private String is_referee;
        private String site_name;
        private String site_mobile;
        /**
         * Profile fields of the recommender; member_id alone is an int, and the rest are strings.
         */
        private String avatar;
        private String true_name;
        private String mobile;
        private String member_img;
        private String member_name;
        private int member_id;

        public String getDirect() {
            return direct;
        }

        public String getIndirect() {
            return indirect;
        }

        public String getTotal() {
            return total;
        }

        /**
         * A string, so a test must compare it with "0" as text, not with the number 0.
         */
        public String getIs_referee() {
            return is_referee;
        }

        public String getSite_name() {
            return site_name;
        }

        public String getSite_mobile() {
            return site_mobile;
        }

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
    }
}

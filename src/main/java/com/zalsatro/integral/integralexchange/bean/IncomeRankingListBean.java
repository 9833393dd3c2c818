/*
 * Holds one page of an income or commission ranking: a status code, a message and a data block
 * that wraps a list. Each entry mixes int ids with text fields such as ranking, money, praise
 * count and the is_praise flag. Callers therefore parse the text fields and compare is_praise as a
 * string.
 */
package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * Answer with one page of an income or commission ranking.
 */
public class IncomeRankingListBean {

    /**
     * code : 0
     * msg :
     * data : {"list":[{"user_id":0,"ranking":"","avatar":"","true_name":"","member_img":"","member_name":"","member_id":0,"money":"","praise_number":"","is_praise":""}]}
     */

    private int code;
    private String msg;
    /**
     * Null until populated, and there is no setter.
     */
    private IncomeRankingListDataEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public IncomeRankingListDataEntity getData() {
        return data;
    }

    public static class IncomeRankingListDataEntity {

        /**
         * list : [{"user_id":0,"ranking":"","avatar":"","true_name":"","member_img":"","member_name":"","member_id":0,"money":"","praise_number":"","is_praise":""}]
         */

        private List<IncomeRankingListEntity> list;

        /**
         * Returns the stored list itself, so a caller changing an entry's state works on the same
         * objects.
         */
        public List<IncomeRankingListEntity> getList() {
            return list;
        }

        /**
         * Each entry is one ranked user, with its member level given as an image, a name and an
         * id.
         */
        public static class IncomeRankingListEntity {

            /**
             * user_id : 0
             * ranking :
             * avatar :
             * true_name :
             * member_img :
             * member_name :
             * member_id : 0
             * money :
             * praise_number :
             * is_praise :
             */

            private int user_id;
            /**
             * The rank position as text, so it must be parsed before numeric ordering; otherwise
             * "10" sorts before "2".
             */
            private String ranking;
            private String avatar;
            private String true_name;
            private String member_img;
            private String member_name;
            /**
             * An int, unlike most fields here, so it compares as a number.
             */
            private int member_id;
            /**
             * The income or commission amount as text, so it must be parsed before any arithmetic.
             */
            private String money;
            /**
             * The like count as text, so changing it locally means parsing, adjusting and writing
             * back a string.
             */
            private String praise_number;
            /**
             * "0" not liked yet, "1" liked by the current user.
             */
            private String is_praise;

            public int getUser_id() {
                return user_id;
            }

            public String getRanking() {
                return ranking;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getTrue_name() {
                return true_name;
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

            public String getMoney() {
                return money;
            }

            public String getPraise_number() {
                return praise_number;
            }

            /**
             * Returns text, so compare it with equals("1"), not as an int.
             */
            public String getIs_praise() {
                return is_praise;
            }
        }
    }
}

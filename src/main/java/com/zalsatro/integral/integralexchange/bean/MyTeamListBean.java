/*
 * Holds the team answer: code and msg around one data object that carries three team counts and
 * one page of member rows. Each row pairs two int ids with display strings for avatar, names,
 * image, time and subordinate count. Field names mirror the keys of the sample answer.
 */
package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * Answer with the team counts and one page of team members.
 */
public class MyTeamListBean {

    /**
     * code : 0
     * msg :
     * data : {"direct":0,"indirect":0,"team_total":0,"list":[{"uid":0,"avatar":"","true_name":"","member_img":"","member_name":"","member_id":0,"time":"","subordinate_number":""}]}
     */

    private int code;
    private String msg;
    private MyTeamListEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public MyTeamListEntity getData() {
        return data;
    }

    public static class MyTeamListEntity {

        /**
         * direct : 0
         * indirect : 0
         * team_total : 0
         * list : [{"uid":0,"avatar":"","true_name":"","member_img":"","member_name":"","member_id":0,"time":"","subordinate_number":""}]
         */

        private int direct;
        private int indirect;
        /**
         * Read as given, not derived here: nothing checks that team_total equals direct plus
         * indirect.
         */
        private int team_total;
        private List<ListEntity> list;

        public int getDirect() {
            return direct;
        }

        public int getIndirect() {
            return indirect;
        }

        public int getTeam_total() {
            return team_total;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * Shares its simple name with the package-level ListEntity, which holds id and img.
         * Outside this file it therefore needs the MyTeamListEntity.ListEntity qualifier to avoid
         * a clash.
         */
        public static class ListEntity {

            /**
             * uid : 0
             * avatar :
             * true_name :
             * member_img :
             * member_name :
             * member_id : 0
             * time :
             * subordinate_number :
             */

            private int uid;
            private String avatar;
            private String true_name;
            private String member_img;
            private String member_name;
            private int member_id;
            private String time;
            /**
             * Kept as a string, unlike uid and member_id, so it must be parsed before any
             * arithmetic or comparison.
             */
            private String subordinate_number;

            public int getUid() {
                return uid;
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

            public String getTime() {
                return time;
            }

            public String getSubordinate_number() {
                return subordinate_number;
            }
        }
    }
}

/*
 * Wraps the list of membership levels: a code, a message and a data object whose list holds one
 * UpgradeInfoListEntity per level. Every field of a level is a String, including id, money, type
 * and is_show, so numeric checks need either a string compare or a parse. Only getters exist. data
 * and list start null until filled.
 */
package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * Answer with the membership levels.
 */
public class UpgradeInfoBean {

    /**
     * code : 0
     * msg :
     * data : {"list":[{"id":"","img":"","money":"","type":"","is_show":"","illustrate":"","member_name":""}]}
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
         * list : [{"id":"","img":"","money":"","type":"","is_show":"","illustrate":"","member_name":""}]
         */

        private List<UpgradeInfoListEntity> list;

        public List<UpgradeInfoListEntity> getList() {
            return list;
        }

        public static class UpgradeInfoListEntity {

            /**
             * id :
             * img :
             * money :
             * type :
             * is_show :
             * illustrate :
             * member_name :
             */

            private String id;
            private String img;
            /**
             * money is a text amount; parse it before any arithmetic or comparison.
             */
            private String money;
            /**
             * "0", "1" or "2", the kind of level (text values); illustrate is HTML.
             */
            private String type;
            /**
             * is_show is also text, so compare it as a String rather than an int.
             */
            private String is_show;
            private String illustrate;
            private String member_name;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getMoney() {
                return money;
            }

            public String getType() {
                return type;
            }

            public String getIs_show() {
                return is_show;
            }

            public String getIllustrate() {
                // Returns raw HTML. Render it as HTML so its tags do not show up as text.
                return illustrate;
            }

            public String getMember_name() {
                return member_name;
            }
        }
    }
}

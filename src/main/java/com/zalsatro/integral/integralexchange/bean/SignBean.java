/*
 * Carries the sign-in answer: a status code and message, then a data object with today's sign
 * flag, profit and explain texts, the list of signed days and the day's article. The data object
 * nests two types: SignListEntity for each signed date and SignArticleInfoEntity for the article.
 * Only getters exist. Callers read the tree from the top down and must allow any object or list
 * level to be null, since those fields start unset.
 */
package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * Answer with the sign-in calendar of a month and the daily article.
 */
public class SignBean {

    /**
     * code : 0
     * msg :
     * data : {"is_signin":0,"profit":"","explain":"","list":[{"year":0,"month":0,"day":0}],"article_info":{"id":0,"title":"","synopsis":"","logo":"","article_name":"","time":"","content":"","img":""}}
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
         * is_signin : 0
         * profit :
         * explain :
         * list : [{"year":0,"month":0,"day":0}]
         * article_info : {"id":0,"title":"","synopsis":"","logo":"","article_name":"","time":"","content":"","img":""}
         */

        /**
         * 0 not signed today.
         */
        private int is_signin;
        /**
         * profit and explain are kept as text, not numbers, so any arithmetic needs a parse first.
         */
        private String profit;
        private String explain;
        /**
         * Null until filled, and may be empty. To match a calendar cell, compare year, month and
         * day together, since each is a separate int.
         */
        private List<SignListEntity> list;
        /**
         * Null until filled. When it is present, its id decides whether there is an article at
         * all.
         */
        private SignArticleInfoEntity article_info;

        public int getIs_signin() {
            return is_signin;
        }

        public String getProfit() {
            return profit;
        }

        public String getExplain() {
            return explain;
        }

        public List<SignListEntity> getList() {
            return list;
        }

        public SignArticleInfoEntity getArticle_info() {
            return article_info;
        }

        /**
         * One signed day.
         */
        public static class SignListEntity {

            /**
             * year : 0
             * month : 0
             * day : 0
             */

            private int year;
            private int month;
            private int day;

            public int getYear() {
                return year;
            }

            public int getMonth() {
                return month;
            }

            public int getDay() {
                return day;
            }
        }

        /**
         * The daily article; id 0 means none.
         */
        public static class SignArticleInfoEntity {

            /**
             * id : 0
             * title :
             * synopsis :
             * logo :
             * article_name :
             * time :
             * content :
             * img :
             */

            private int id;
            /**
             * Every text field of the article is a plain String and starts null. Only id is a
             * number, and it defaults to 0.
             */
            private String title;
            private String synopsis;
            private String logo;
            private String article_name;
            /**
             * time is text, not a date type, so any parsing or formatting is left to the caller.
             */
            private String time;
            private String content;
            private String img;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSynopsis() {
                return synopsis;
            }

            public String getLogo() {
                return logo;
            }

            public String getArticle_name() {
                return article_name;
            }

            public String getTime() {
                return time;
            }

            public String getContent() {
                return content;
            }

            public String getImg() {
                return img;
            }
        }
    }
}

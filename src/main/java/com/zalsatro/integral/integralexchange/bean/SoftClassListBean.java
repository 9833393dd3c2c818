/*
 * Wraps the list of soft-text categories: a code, a message and a data object with one ListBean
 * per category, each holding an int id and a title. Only getters exist, and data and list start
 * null until filled.
 */
package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * Answer with the soft-text article categories.
 */
public class SoftClassListBean {

    /**
     * code : 0
     * msg :
     * data : {"list":[{"category_id":0,"title":""}]}
     */

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * list : [{"category_id":0,"title":""}]
         */

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * category_id : 0
             * title :
             */

            private int category_id;
            private String title;

            /**
             * This is the only numeric field of a category; title is the text shown for it.
             */
            public int getCategory_id() {
                return category_id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}

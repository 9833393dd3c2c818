/*
 * Carries the upgrade-notice answer as code and msg around one data object, which wraps a list of
 * entries that each hold only a title.
 */
package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * Answer with the scrolling member-upgrade notices.
 */
public class MemberInfoListBean {

    /**
     * code : 0
     * msg :
     * data : {"list":[{"title":""}]}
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
         * list : [{"title":""}]
         */

        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * Unlike the package-level ListEntity, which holds id and img, this nested class carries
         * only a title.
         */
        public static class ListEntity {

            /**
             * title :
             */

            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}

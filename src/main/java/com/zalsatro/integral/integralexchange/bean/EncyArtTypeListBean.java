/*
 * Holds the encyclopedia category answer: a status code, a message and a data block whose list
 * pairs a category_id with a title.
 */
package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * Answer with the encyclopedia article categories.
 */
public class EncyArtTypeListBean {

    /**
     * code : 0
     * msg :
     * data : {"list":[{"category_id":"","title":""}]}
     */

    private int code;
    private String msg;
    private TypeDataEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public TypeDataEntity getData() {
        return data;
    }

    public static class TypeDataEntity {

        /**
         * list : [{"category_id":"","title":""}]
         */

        private List<EncyArtTypeListEntity> list;

        /**
         * Returns the stored list, or null if it was never populated.
         */
        public List<EncyArtTypeListEntity> getList() {
            return list;
        }

        public static class EncyArtTypeListEntity {

            /**
             * category_id :
             * title :
             */

            private String category_id;
            private String title;

            /**
             * A String id, even where it looks numeric, so it is compared with equals and passed
             * on as text.
             */
            public String getCategory_id() {
                return category_id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}

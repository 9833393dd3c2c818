/*
 * Holds one page of encyclopedia articles: a status code, a message and a data block that wraps a
 * list. Each article carries id, image, title, synopsis, time and read count, all as text.
 */
package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * Answer with one page of encyclopedia articles.
 */
public class EncyArtListBean {

    /**
     * code : 0
     * msg :
     * data : {"list":[{"id":"","img":"","title":"","synopsis":"","time":"","read_number":""}]}
     */

    private int code;
    private String msg;
    private EncyArtListDataEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public EncyArtListDataEntity getData() {
        return data;
    }

    public static class EncyArtListDataEntity {

        /**
         * list : [{"id":"","img":"","title":"","synopsis":"","time":"","read_number":""}]
         */

        private List<EncyArtListEntity> list;

        /**
         * Null until populated. An empty list is how a page with no further articles would look,
         * but the caller has to tell that apart from null.
         */
        public List<EncyArtListEntity> getList() {
            return list;
        }

        public static class EncyArtListEntity {

            /**
             * id :
             * img :
             * title :
             * synopsis :
             * time :
             * read_number :
             */

            private String id;
            /**
             * An image address kept as plain text, with no prefix joined here.
             */
            private String img;
            private String title;
            private String synopsis;
            /**
             * Kept as the text the answer sends. No date parsing happens in this class.
             */
            private String time;
            /**
             * A count stored as a String, so it must be parsed before any sum or comparison.
             */
            private String read_number;

            /**
             * A String id, so compare it with equals, not ==.
             */
            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getSynopsis() {
                return synopsis;
            }

            public String getTime() {
                return time;
            }

            public String getRead_number() {
                return read_number;
            }
        }
    }
}

/*
 * Holds the supermarket goods answer: a status code, a message and a data block with a list of
 * goods. Each item has id, image, title, money and link, all as text.
 */
package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * Answer with supermarket goods.
 */
public class GoodsListBean {

    /**
     * code : 0
     * msg :
     * data : {"list":[{"id":"","img":"","title":"","money":"","link_url":""}]}
     */

    private int code;
    private String msg;
    /**
     * Null until populated, and there is no setter.
     */
    private GoodsDataEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public GoodsDataEntity getData() {
        return data;
    }

    public static class GoodsDataEntity {

        /**
         * list : [{"id":"","img":"","title":"","money":"","link_url":""}]
         */

        private List<GoodsListEntity> list;

        /**
         * Returns the stored list, not a copy, so removing items also changes this object.
         */
        public List<GoodsListEntity> getList() {
            return list;
        }

        /**
         * Shares its field set with GoodsDetailsEntity minus content, but it is a separate type
         * and the two are not interchangeable.
         */
        public static class GoodsListEntity {

            /**
             * id :
             * img :
             * title :
             * money :
             * link_url :
             */

            private String id;
            private String img;
            private String title;
            /**
             * A price as a String, so parse it before comparing or summing.
             */
            private String money;
            /**
             * The goods link as text. Opening it is left to the caller.
             */
            private String link_url;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getMoney() {
                return money;
            }

            public String getLink_url() {
                return link_url;
            }
        }
    }
}

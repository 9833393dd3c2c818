/*
 * Holds the share QR-code answer: a status code, a message and a data block. The data block
 * carries the user's name and mobile and a list of images. Each image comes with an int
 * is_show_popup flag.
 */
package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * Answer with the user's share QR-code images.
 */
public class CodeImgListBean {

    /**
     * code : 0
     * msg :
     * data : {"name":"","mobile":"","list":[{"img":"","is_show_popup":0}]}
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
         * name :
         * mobile :
         * list : [{"img":"","is_show_popup":0}]
         */

        private String name;
        private String mobile;
        /**
         * Null until populated, so check it before looping over the images.
         */
        private List<ListEntity> list;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        /**
         * Returns the stored list, not a copy.
         */
        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {

            /**
             * img :
             * is_show_popup : 0
             */

            private String img;
            /**
             * An int with 0 in the sample, so compare it numerically.
             */
            private int is_show_popup;

            public String getImg() {
                return img;
            }

            public int getIs_show_popup() {
                return is_show_popup;
            }
        }
    }
}

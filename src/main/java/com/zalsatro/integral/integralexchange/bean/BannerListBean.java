/*
 * Gson target for the banner image list: code, msg and data.list with one img string per banner.
 * Missing keys stay null.
 */
package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * Answer with the encyclopedia banner images.
 */
public class BannerListBean {

    /**
     * code : 0
     * msg :
     * data : {"list":[{"img":""}]}
     */

    private int code;
    private String msg;
    /**
     * Null when the answer has no data object.
     */
    private BannerListDataEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public BannerListDataEntity getData() {
        return data;
    }

    public static class BannerListDataEntity {

        /**
         * list : [{"img":""}]
         */

        private List<BannerListEntity> list;

        public List<BannerListEntity> getList() {
            return list;
        }

        public static class BannerListEntity {

            /**
             * img :
             */

            private String img;

            public String getImg() {
                return img;
            }
        }
    }
}

package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * Answer with the customer-service WeChat entries.
 */
public class WechatSubjectIconListBean {

    /**
     * code : 0
     * msg :
     * data : {"list":[{"id":"","img":""}]}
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
         * list : [{"id":"","img":""}]
         */

        private List<WechatSubjectIconListEntity> list;

        public List<WechatSubjectIconListEntity> getList() {
            return list;
        }

        /**
         * One customer-service entry; id is the staff id the WeChat service dialog asks for.
         */
        public static class WechatSubjectIconListEntity {

            /**
             * id :
             * img :
             */

            private String id;
            private String img;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }
        }
    }
}

/*
 * Gson target for one bank's goods. data holds the goods list as BankGoodsListEntity items
 * together with four query fields: an explanation, a phone number, content text and an integer
 * query_type. Missing keys stay null or 0.
 */
package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * Answer with one bank's goods and its query texts.
 */
public class BankGoodsBean {

    /**
     * code : 0
     * msg :
     * data : {"list":[?BankGoodsListEntity],"query_explain":"","query_phone":"","query_content":"","query_type":0}
     */

    private int code;
    private String msg;
    /**
     * Null when the answer carries no data, for example with a failing code.
     */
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
         * list : [?BankGoodsListEntity]
         * query_explain :
         * query_phone :
         * query_content :
         * query_type : 0
         */

        private List<BankGoodsListEntity> list;
        private String query_explain;
        private String query_phone;
        private String query_content;
        /**
         * Defaults to 0 when the key is absent.
         */
        private int query_type;

        public List<BankGoodsListEntity> getList() {
            return list;
        }

        public String getQuery_explain() {
            return query_explain;
        }

        public String getQuery_phone() {
            return query_phone;
        }

        public String getQuery_content() {
            return query_content;
        }

        public int getQuery_type() {
            return query_type;
        }
    }
}

/*
 * Wraps one page of exchange orders: a code, a message and a data object whose list holds one
 * TransactionOrderListEntity per order. Each order carries a numeric bank id and bank name, a
 * status text, time, score, money and a fail reason. Only getters exist. data and list start null,
 * so callers test them before reading.
 */
package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * Answer with one page of exchange orders (in progress, successful or failed).
 */
public class TransactionOrderListBean {

    /**
     * code : 0
     * msg :
     * data : {"list":[{"bank_id":0,"bank_name":"","status":"","time":"","score":"","money":"","fail_reason":""}]}
     */

    private int code;
    private String msg;
    private TransactionOrderListDataEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public TransactionOrderListDataEntity getData() {
        return data;
    }

    public static class TransactionOrderListDataEntity {

        /**
         * list : [{"bank_id":0,"bank_name":"","status":"","time":"","score":"","money":"","fail_reason":""}]
         */

        private List<TransactionOrderListEntity> list;

        public List<TransactionOrderListEntity> getList() {
            return list;
        }

        public static class TransactionOrderListEntity {

            /**
             * bank_id : 0
             * bank_name :
             * status :
             * time :
             * score :
             * money :
             * fail_reason :
             */

            private int bank_id;
            private String bank_name;
            /**
             * status is text, not a number, so compare it as a String.
             */
            private String status;
            private String time;
            /**
             * score and money are text too, so parse them before any arithmetic.
             */
            private String score;
            private String money;
            /**
             * fail_reason may be null or empty; check it before showing.
             */
            private String fail_reason;

            public int getBank_id() {
                return bank_id;
            }

            public String getBank_name() {
                return bank_name;
            }

            public String getStatus() {
                return status;
            }

            public String getTime() {
                return time;
            }

            public String getScore() {
                return score;
            }

            public String getMoney() {
                return money;
            }

            public String getFail_reason() {
                return fail_reason;
            }
        }
    }
}

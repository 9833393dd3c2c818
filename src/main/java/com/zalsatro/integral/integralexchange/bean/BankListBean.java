/*
 * Gson target for the user's saved withdrawal cards. data.list holds one entry per card, each with
 * an id, the holder's true_name, bank_name and bank_number as strings. Keys absent from the JSON
 * leave fields null and code at 0.
 */
package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * Answer with the user's saved withdrawal bank cards.
 */
public class BankListBean {

    /**
     * code : 0
     * msg :
     * data : {"list":[{"id":"","true_name":"","bank_name":"","bank_number":""}]}
     */

    private int code;
    private String msg;
    /**
     * Null when the answer has no data object.
     */
    private BankDataEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public BankDataEntity getData() {
        return data;
    }

    public static class BankDataEntity {

        /**
         * list : [{"id":"","true_name":"","bank_name":"","bank_number":""}]
         */

        private List<BankListEntity> list;

        public List<BankListEntity> getList() {
            return list;
        }

        public static class BankListEntity {

            /**
             * id :
             * true_name :
             * bank_name :
             * bank_number :
             */

            private String id;
            /**
             * The card holder's name.
             */
            private String true_name;
            private String bank_name;
            /**
             * Kept as a string, so card numbers are not limited by number size and any leading
             * zeros stay intact.
             */
            private String bank_number;

            public String getId() {
                return id;
            }

            public String getTrue_name() {
                return true_name;
            }

            public String getBank_name() {
                return bank_name;
            }

            public String getBank_number() {
                return bank_number;
            }
        }
    }
}

/*
 * Wraps the income or commission answer: code and msg around a data object holding a total and one
 * page of records. Each record has a type, a name, an amount and a time, all as strings.
 */
package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * Answer with the accumulated total and one page of income or commission records.
 */
public class ProfitQueryListBean {

    /**
     * code : 0
     * msg :
     * data : {"total_money":"","list":[{"type":"","true_name":"","money":"","time":""}]}
     */

    private int code;
    private String msg;
    private ProfitQueryListEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ProfitQueryListEntity getData() {
        return data;
    }

    public static class ProfitQueryListEntity {

        /**
         * total_money :
         * list : [{"type":"","true_name":"","money":"","time":""}]
         */

        private String total_money;
        private List<ListEntity> list;

        /**
         * Read as given and not summed from list here.
         */
        public String getTotal_money() {
            return total_money;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * Shares its simple name with the package-level ListEntity, so outside this file it needs
         * the ProfitQueryListEntity qualifier.
         */
        public static class ListEntity {

            /**
             * type :
             * true_name :
             * money :
             * time :
             */

            private String type;
            private String true_name;
            /**
             * Amounts are strings, for example "12.50"; summing them needs parsing, and nothing
             * here does it.
             */
            private String money;
            private String time;

            public String getType() {
                return type;
            }

            public String getTrue_name() {
                return true_name;
            }

            public String getMoney() {
                return money;
            }

            public String getTime() {
                return time;
            }
        }
    }
}

/*
 * Gson target for the bank proportion table. data.list has one row per bank, and each row's
 * money_list has one cell per member level, giving member_name and money. For example, two banks
 * with three levels each yield a list of size 2 whose money_list entries each have size 3. Absent
 * keys leave fields null.
 */
package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * Answer with the bank proportion table: one row per bank, one money cell per member level.
 */
public class BankProportionBean {

    /**
     * code : 0
     * msg :
     * data : {"list":[{"bank_name":"","money_list":[{"member_name":"","money":""}]}]}
     */

    private int code;
    private String msg;
    /**
     * Null when data is missing.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * list : [{"bank_name":"","money_list":[{"member_name":"","money":""}]}]
         */

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * bank_name :
             * money_list : [{"member_name":"","money":""}]
             */

            private String bank_name;
            /**
             * One entry per member level for this bank's row.
             */
            private List<MoneyListBean> money_list;

            public String getBank_name() {
                return bank_name;
            }

            public List<MoneyListBean> getMoney_list() {
                return money_list;
            }

            public static class MoneyListBean {

                /**
                 * member_name :
                 * money :
                 */

                private String member_name;
                /**
                 * Kept as a string exactly as the server sends it; no numeric parsing happens
                 * here.
                 */
                private String money;

                public String getMember_name() {
                    return member_name;
                }

                public String getMoney() {
                    return money;
                }
            }
        }
    }
}

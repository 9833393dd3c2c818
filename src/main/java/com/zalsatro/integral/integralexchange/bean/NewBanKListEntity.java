package com.zalsatro.integral.integralexchange.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer with the banks of the POS exchange page.
 */
public class NewBanKListEntity {

    /**
     * code : 0
     * msg :
     * data : {"list":[{"id":0,"bank_name":"","icon":""}]}
     */

    private int code;
    private String msg;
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
         * list : [{"id":0,"bank_name":"","icon":""}]
         */

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One bank on the POS exchange page. Serializable because it is passed to the details screen
         * as the "bean" extra; id is the bank id passed beside it as "bank_id".
         */
        public static class ListBean implements Serializable {

            /**
             * id : 0
             * bank_name :
             * icon :
             */

            private int id;
            private String bank_name;
            private String icon;

            public int getId() {
                return id;
            }

            public String getBank_name() {
                return bank_name;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}

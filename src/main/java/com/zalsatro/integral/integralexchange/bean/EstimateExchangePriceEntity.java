package com.zalsatro.integral.integralexchange.bean;

/**
 * Answer with one estimate row for the points entered (a single object, shown as a one-row
 * table).
 */
public class EstimateExchangePriceEntity {

    /**
     * code : 0
     * msg :
     * data : {"start_integral":"","usable_number":"","money":"","surplus_integral":"","rule":""}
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
         * start_integral :
         * usable_number :
         * money :
         * surplus_integral :
         * rule :
         */

        private String start_integral;
        private String usable_number;
        private String money;
        private String surplus_integral;
        private String rule;

        public String getStart_integral() {
            return start_integral;
        }

        public String getUsable_number() {
            return usable_number;
        }

        public String getMoney() {
            return money;
        }

        public String getSurplus_integral() {
            return surplus_integral;
        }

        public String getRule() {
            return rule;
        }
    }
}

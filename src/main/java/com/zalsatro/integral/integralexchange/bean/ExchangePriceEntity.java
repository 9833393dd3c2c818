/*
 * Holds the price preview answer: a status code, a message and one DataBean. The DataBean carries
 * convertible points, total, profit and service amounts as text.
 */
package com.zalsatro.integral.integralexchange.bean;

/**
 * Answer with the price preview of a card category for the points entered.
 */
public class ExchangePriceEntity {

    /**
     * code : 0
     * msg :
     * data : {"convertible_integral":"","total_amount":"","profit_amount":"","service_amount":""}
     */

    private int code;
    private String msg;
    /**
     * Null until populated, so read it only after checking code and null.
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

    /**
     * A single object, not a list, so one preview comes with each answer.
     */
    public static class DataBean {

        /**
         * convertible_integral :
         * total_amount :
         * profit_amount :
         * service_amount :
         */

        private String convertible_integral;
        private String total_amount;
        private String profit_amount;
        /**
         * Every amount here is a String, so totals cannot be added without parsing, and empty text
         * must be handled.
         */
        private String service_amount;

        public String getConvertible_integral() {
            return convertible_integral;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getProfit_amount() {
            return profit_amount;
        }

        public String getService_amount() {
            return service_amount;
        }
    }
}

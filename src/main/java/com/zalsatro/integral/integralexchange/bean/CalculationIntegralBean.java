/*
 * Holds the points calculation answer as a status code, a message and a list of exchange-step
 * rows. Each row carries its starting points, usable points, money and the points left over, all
 * as text.
 */
package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * Answer to the points calculation: data is a list, one row per exchange step.
 */
public class CalculationIntegralBean {

    /**
     * code : 0
     * msg :
     * data : [{"start_integral":"","usable_integral":"","money":"","surplus_integral":""}]
     */

    private int code;
    private String msg;
    /**
     * There is no initializer or setter, so this stays null until it is populated, and callers
     * should check it before iterating. getData returns this same list object, not a copy.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Every amount is a String, so a caller must parse it before doing arithmetic and must handle
     * empty or non-numeric text.
     */
    public static class DataBean {

        /**
         * start_integral :
         * usable_integral :
         * money :
         * surplus_integral :
         */

        private String start_integral;
        private String usable_integral;
        private String money;
        private String surplus_integral;

        public String getStart_integral() {
            return start_integral;
        }

        public String getUsable_integral() {
            return usable_integral;
        }

        public String getMoney() {
            return money;
        }

        public String getSurplus_integral() {
            return surplus_integral;
        }
    }
}

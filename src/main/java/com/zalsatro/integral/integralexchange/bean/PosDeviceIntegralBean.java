/*
 * Carries the POS points answer: code and msg around a data object with the exchanged points and
 * award as strings, two int flags, an int progress value and an HTML text.
 */
package com.zalsatro.integral.integralexchange.bean;

/**
 * Answer with the POS device's exchanged points, award and progress; content is HTML.
 */
public class PosDeviceIntegralBean {

    /**
     * code : 0
     * msg :
     * data : {"total_integral":"","award_amount":"","is_reward":0,"is_valid":0,"proportion":0,"content":""}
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
         * total_integral :
         * award_amount :
         * is_reward : 0
         * is_valid : 0
         * proportion : 0
         * content :
         */

        private String total_integral;
        private String award_amount;
        private int is_reward;
        private int is_valid;
        /**
         * Progress towards the reward, 0 to 100.
         */
        private int proportion;
        private String content;

        /**
         * Kept as a string, so a value such as "1200.50" is shown as sent and must be parsed
         * before any sum.
         */
        public String getTotal_integral() {
            return total_integral;
        }

        public String getAward_amount() {
            return award_amount;
        }

        public int getIs_reward() {
            return is_reward;
        }

        public int getIs_valid() {
            return is_valid;
        }

        /**
         * A value of 40 means 40 percent of the way to the reward, so a progress bar with a
         * maximum of 100 can take it as is.
         */
        public int getProportion() {
            return proportion;
        }

        public String getContent() {
            return content;
        }
    }
}

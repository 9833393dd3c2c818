package com.zalsatro.integral.integralexchange.bean;

/**
 * Answer to creating a payment order.
 */
public class PayBean {

    /**
     * code : 0
     * msg :
     * data : {"type":"","id":"","result":{"appid":"","mch_id":"","prepay_id":"","nonce_str":"","timestamp":"","sign":"","ali":""}}
     */

    private int code;
    private String msg;
    private PayDataEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public PayDataEntity getData() {
        return data;
    }

    public static class PayDataEntity {

        /**
         * type :
         * id :
         * result : {"appid":"","mch_id":"","prepay_id":"","nonce_str":"","timestamp":"","sign":"","ali":""}
         */

        private String type;
        private String id;
        private PayResultEntity result;

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public PayResultEntity getResult() {
            return result;
        }

        /**
         * The payment parameters. For WeChat Pay the whole object is turned back into JSON, so the
         * fields keep the key names appid, mch_id, prepay_id, nonce_str, timestamp and sign; for Alipay
         * ali holds the order string.
         */
        public static class PayResultEntity {

            /**
             * appid :
             * mch_id :
             * prepay_id :
             * nonce_str :
             * timestamp :
             * sign :
             * ali :
             */

            private String appid;
            private String mch_id;
            private String prepay_id;
            private String nonce_str;
            private String timestamp;
            private String sign;
            private String ali;

            public String getAli() {
                return ali;
            }
        }
    }
}

package com.zalsatro.integral.integralexchange.bean;

/**
 * Answer with the mailing address that cards and vouchers are sent to.
 */
public class ReceivingInfoEntity {

    /**
     * code : 0
     * msg :
     * data : {"postcode":"","contact_mobile":"","address":""}
     */

    private int code;
    private String msg;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * postcode :
         * contact_mobile :
         * address :
         */

        private String postcode;
        private String contact_mobile;
        private String address;

        public String getPostcode() {
            return postcode;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }

        public String getAddress() {
            return address;
        }
    }
}

package com.zalsatro.integral.integralexchange.bean;

/**
 * Answer with a bank's exchange introduction: the HTML detail, how the order is submitted, the
 * tutorial video and the customer-service WeChat contact.
 */
public class ExchIntrBean {

    /**
     * code : 0
     * msg :
     * data : {"detail":"","type":"","submit_type":"","video_img":"","video_url":"","qrcode_img":"","qrcode_number":"","bank_name":""}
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
         * detail :
         * type :
         * submit_type :
         * video_img :
         * video_url :
         * qrcode_img :
         * qrcode_number :
         * bank_name :
         */

        private String detail;
        /**
         * "1" asks for the points amount, "2" for redeem codes (text values, compared as strings).
         */
        private String type;
        /**
         * "1" submit the order, "2" contact customer service, "3" under maintenance.
         */
        private String submit_type;
        private String video_img;
        private String video_url;
        private String qrcode_img;
        private String qrcode_number;
        private String bank_name;

        public String getDetail() {
            return detail;
        }

        public String getType() {
            return type;
        }

        public String getSubmit_type() {
            return submit_type;
        }

        public String getVideo_img() {
            return video_img;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getQrcode_img() {
            return qrcode_img;
        }

        public String getQrcode_number() {
            return qrcode_number;
        }

        public String getBank_name() {
            return bank_name;
        }
    }
}

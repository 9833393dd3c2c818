package com.zalsatro.integral.integralexchange.bean;

/**
 * Answer with one picture-and-text course: its HTML body and the bank name used as the title.
 */
public class ImgAndTxtCourseDetailsBean {

    /**
     * code : 0
     * msg :
     * data : {"content":"","bank_name":""}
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
         * content :
         * bank_name :
         */

        private String content;
        private String bank_name;

        public String getContent() {
            return content;
        }

        public String getBank_name() {
            return bank_name;
        }
    }
}

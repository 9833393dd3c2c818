/*
 * Holds a status code and message plus a small data block with two int counts and a text
 * explanation, following the JSON shape in the comment below. Members are plain getters and
 * setters with no checks.
 */
package com.zalsatro.integral.integralexchange.bean;

public class FreeUpgradeInfoBean {


    /**
     * code : 0
     * msg :
     * data : {"total_number":0,"recommend_nuber":0,"explain":""}
     */

    private int code;
    private String msg;
    private FreeUpgradeInfoEntity data;

    public FreeUpgradeInfoEntity getData() {
        return data;
    }

    public void setData(FreeUpgradeInfoEntity data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class FreeUpgradeInfoEntity {
        /**
         * total_number : 0
         * recommend_nuber : 0
         * explain :
         */

        private int total_number;
        /**
         * Named exactly like the recommend_nuber key in the sample JSON, and its getter and setter
         * carry the same spelling.
         */
        private int recommend_nuber;
        private String explain;

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public int getRecommend_nuber() {
            return recommend_nuber;
        }

        public void setRecommend_nuber(int recommend_nuber) {
            this.recommend_nuber = recommend_nuber;
        }

        public int getTotal_number() {
            return total_number;
        }

        public void setTotal_number(int total_number) {
            this.total_number = total_number;
        }
    }
}

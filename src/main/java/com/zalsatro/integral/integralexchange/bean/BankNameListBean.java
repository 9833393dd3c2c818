package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * Answer with a list of banks (exchange banks or withdrawal banks).
 */
public class BankNameListBean {

    /**
     * code : 0
     * msg :
     * data : {"list":[?BankListEntity]}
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
         * list : [?BankListEntity]
         */

        private List<BankListEntity> list;

        public List<BankListEntity> getList() {
            return list;
        }
    }
}

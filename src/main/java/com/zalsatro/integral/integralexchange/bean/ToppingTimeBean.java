package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * Answer with the pin durations for a business card.
 */
public class ToppingTimeBean {

    /**
     * code : 0
     * msg :
     * data : {"list":[?ToppingTimeListEntity]}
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
         * list : [?ToppingTimeListEntity]
         */

        private List<ToppingTimeListEntity> list;

        public List<ToppingTimeListEntity> getList() {
            return list;
        }
    }
}

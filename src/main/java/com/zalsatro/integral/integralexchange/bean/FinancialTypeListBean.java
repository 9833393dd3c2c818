/*
 * Holds the finance-circle category answer. Its list items reuse NewFirstPageIconListEntity rather
 * than a type of their own.
 */
package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * Answer with the finance-circle categories (id, title).
 */
public class FinancialTypeListBean {

    /**
     * code : 0
     * msg :
     * data : {"list":[?NewFirstPageIconListEntity]}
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
         * list : [?NewFirstPageIconListEntity]
         */

        private List<NewFirstPageIconListEntity> list;

        /**
         * Returns the stored list, or null when not populated.
         */
        public List<NewFirstPageIconListEntity> getList() {
            return list;
        }
    }
}

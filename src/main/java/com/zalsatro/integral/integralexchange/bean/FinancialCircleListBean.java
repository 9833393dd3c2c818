/*
 * Holds the answer of finance/list, where each list item is the separate FinancialCircleListEntity
 * type. Setters exist at each level.
 */
package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * Answer of finance/list: one page of finance-circle cards of a category.
 */
public class FinancialCircleListBean {

    /**
     * code : 200
     * msg :
     * data : {"list":[{"id":1,"avatar":"","category":"","company":"","category_type":"","city":"","is_top":0}]}
     */

    private int code;
    private String msg;
    private FinancialCircleListDataEntity data;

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

    public FinancialCircleListDataEntity getData() {
        return data;
    }

    public void setData(FinancialCircleListDataEntity data) {
        this.data = data;
    }

    public static class FinancialCircleListDataEntity {
        /**
         * Items are FinancialCircleListEntity, whose id is a String even though the sample shows
         * the number 1.
         */
        private List<FinancialCircleListEntity> list;

        /**
         * Returns the stored list itself, which is null until populated.
         */
        public List<FinancialCircleListEntity> getList() {
            return list;
        }

        public void setList(List<FinancialCircleListEntity> list) {
            this.list = list;
        }
    }
}

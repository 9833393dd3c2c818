package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * Answer with the second-level choices of a finance-circle category.
 */
public class FinancialTypeTwoListBean {

    /**
     * code : 0
     * msg :
     * data : {"list":[?NewFirstPageIconListEntity],"name":"","type":0}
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
         * name :
         * type : 0
         */

        private List<NewFirstPageIconListEntity> list;
        private String name;
        /**
         * 0 no second level, 1 free text input, 2 chosen from list.
         */
        private int type;

        public List<NewFirstPageIconListEntity> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }
    }
}

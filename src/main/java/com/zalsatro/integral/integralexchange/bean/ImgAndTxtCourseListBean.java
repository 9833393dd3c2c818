/*
 * Holds one page of picture-and-text courses, whose items are the separate
 * ImgAndTxtCourseListEntity type.
 */
package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * Answer with one page of picture-and-text courses.
 */
public class ImgAndTxtCourseListBean {

    /**
     * code : 0
     * msg :
     * data : {"list":[?ImgAndTxtCourseListEntity]}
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
         * list : [?ImgAndTxtCourseListEntity]
         */

        private List<ImgAndTxtCourseListEntity> list;

        /**
         * Returns the stored list, or null when it was never populated.
         */
        public List<ImgAndTxtCourseListEntity> getList() {
            return list;
        }
    }
}

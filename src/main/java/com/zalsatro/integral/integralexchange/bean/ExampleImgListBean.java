/*
 * Holds the answer of main/example_img_list. Unlike most of the answers here it has setters, so
 * the code, message and data can also be set by hand.
 */
package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * Answer of main/example_img_list: the example screenshots of one goods.
 */
public class ExampleImgListBean {

    /**
     * code : 200
     * msg :
     * data : {"list":["http://..."]}
     */

    private int code;
    private String msg;
    private ExampleImgListEntity data;

    public int getCode() {
        return code;
    }

    /**
     * The sample shows 200 for this endpoint, not 0.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ExampleImgListEntity getData() {
        return data;
    }

    public void setData(ExampleImgListEntity data) {
        this.data = data;
    }

    public static class ExampleImgListEntity {
        /**
         * Plain image URLs, each one a String with no separate prefix.
         */
        private List<String> list;

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }
}

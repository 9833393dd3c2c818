package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * Answer with the goods a bank offers for the points entered: data is a list of goods.
 */
public class CalculateBankGoodsEntity {

    /**
     * code : 0
     * msg :
     * data : [{"title":"","start_integral":"","usable_number":"","step_explain":"","oper_type":0,"link_url":"","example_img_list":[""]}]
     */

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * title :
         * start_integral :
         * usable_number :
         * step_explain :
         * oper_type : 0
         * link_url :
         * example_img_list : [""]
         */

        private String title;
        private String start_integral;
        private String usable_number;
        private String step_explain;
        /**
         * 1 opens link_url as a web page, 2 launches the app whose package name is link_url,
         * 3 does nothing.
         */
        private int oper_type;
        private String link_url;
        private List<String> example_img_list;

        public String getTitle() {
            return title;
        }

        public String getStart_integral() {
            return start_integral;
        }

        public String getUsable_number() {
            return usable_number;
        }

        public String getStep_explain() {
            return step_explain;
        }

        public int getOper_type() {
            return oper_type;
        }

        public String getLink_url() {
            return link_url;
        }

        public List<String> getExample_img_list() {
            return example_img_list;
        }
    }
}

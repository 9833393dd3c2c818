/*
 * Wraps a wealth-centre page: a code, a message and a data object with two lists of ListEntity,
 * one for products and one for tools. Each list has its own note text. Because both lists share
 * one item type, the same item handling can show either. Only getters exist, and each list starts
 * null.
 */
package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

/**
 * Answer with a wealth-centre page: the product list, the query tools and their notes.
 */
public class WealthCenterListBean {

    /**
     * code : 0
     * msg :
     * data : {"list":[?ListEntity],"tool_list":[?ListEntity],"remind_content":"","remind_content_tool":""}
     */

    private int code;
    private String msg;
    private WealthCenterListEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public WealthCenterListEntity getData() {
        return data;
    }

    public static class WealthCenterListEntity {

        /**
         * list : [?ListEntity]
         * tool_list : [?ListEntity]
         * remind_content :
         * remind_content_tool :
         */

        private List<ListEntity> list;
        /**
         * tool_list pairs with remind_content_tool in the same way that list pairs with
         * remind_content.
         */
        private List<ListEntity> tool_list;
        private String remind_content;
        private String remind_content_tool;

        public List<ListEntity> getList() {
            return list;
        }

        public List<ListEntity> getTool_list() {
            return tool_list;
        }

        public String getRemind_content() {
            return remind_content;
        }

        public String getRemind_content_tool() {
            return remind_content_tool;
        }
    }
}

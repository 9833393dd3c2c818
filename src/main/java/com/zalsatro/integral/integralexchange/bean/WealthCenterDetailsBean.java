/*
 * Holds the answer for one wealth-centre product: a code, a message and a
 * WealthCenterDetailsEntity with id, title, image, content and link. Unlike the other answer types
 * here, both it and its entity have setters as well as getters, so code can build or change one by
 * hand. The product id is a String, not an int.
 */
package com.zalsatro.integral.integralexchange.bean;

/**
 * Answer of wealth/wealth_detail: one product of the wealth centre (card, loan, insurance or
 * query tool) opened from WealthCenterListActivity.
 */
public class WealthCenterDetailsBean {

    /**
     * code : 200
     * msg :
     * data : {"id":"1","title":"","img":"","content":"","link_url":""}
     */

    private int code;
    private String msg;
    private WealthCenterDetailsEntity data;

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

    public WealthCenterDetailsEntity getData() {
        return data;
    }

    /**
     * Replaces the whole entity. Passing null leaves callers with no product to show.
     */
    public void setData(WealthCenterDetailsEntity data) {
        this.data = data;
    }

    public static class WealthCenterDetailsEntity {
        private String id;
        private String title;
        private String img;
        /**
         * content and link_url are separate values. A caller that shows one and opens the other
         * needs a null check for each.
         */
        private String content;
        private String link_url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }
    }
}

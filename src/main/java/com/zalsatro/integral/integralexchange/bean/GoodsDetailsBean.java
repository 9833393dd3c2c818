/*
 * Holds the answer of main/goods_detail for one goods: a status code, a message and a
 * GoodsDetailsEntity. The entity has id, title, image, money, content and link. Every level has a
 * getter and a setter, so the object can be filled field by field.
 */
package com.zalsatro.integral.integralexchange.bean;

/**
 * Answer of main/goods_detail: one goods of the supermarket (SupermarketActivity).
 */
public class GoodsDetailsBean {

    /**
     * code : 200
     * msg :
     * data : {"id":"1","title":"","img":"","money":"","content":"","link_url":""}
     */

    private int code;
    private String msg;
    /**
     * Null until populated or set through setData.
     */
    private GoodsDetailsEntity data;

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

    public GoodsDetailsEntity getData() {
        return data;
    }

    public void setData(GoodsDetailsEntity data) {
        this.data = data;
    }

    /**
     * Every field is a String, so each needs a null check before use.
     */
    public static class GoodsDetailsEntity {
        /**
         * Text, with "1" in the sample, so compare it with equals.
         */
        private String id;
        private String title;
        private String img;
        /**
         * A price as text, so it must be parsed before any arithmetic.
         */
        private String money;
        /**
         * Kept as the raw text from the answer. This class applies no rendering or escaping.
         */
        private String content;
        /**
         * A link address as text. Nothing here checks its format.
         */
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

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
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

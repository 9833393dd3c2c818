/*
 * Holds the answer for one business card: a status code, a message and a CardDetailsEntity with
 * the card's fields. The nested entity implements Serializable but the outer class does not, so
 * only the entity can be put into an extra. Field names match the JSON keys in the sample,
 * snake_case included. Flags and ids are ints, while counts such as browse_number are text. Images
 * are split into a shared prefix and a list of names that are joined when shown.
 */
package com.zalsatro.integral.integralexchange.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer with one business card. The entity is Serializable because it is passed to the edit
 * screen as the "detailsData" extra.
 */
public class CardDetailsBean {

    /**
     * code : 0
     * msg :
     * data : {"is_me":0,"is_top":0,"avatar":"","name":"","id_card":"","category":"","category_id":0,"category_type":"","category_type_id":0,"category_type_name":"","subordinate_name":"","type":0,"mobile":"","company":"","wechat":"","province":"","city":"","address":"","browse_number":"","signature":"","describe":"","img_list":[""],"img_prefix":"","wx_qrcode":""}
     */

    private int code;
    private String msg;
    /**
     * Null until populated, because it has no initializer or setter.
     */
    private CardDetailsEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public CardDetailsEntity getData() {
        return data;
    }

    /**
     * Serializing this object writes every field. That works only if the runtime object held in
     * img_list is itself serializable, since the field is declared as the List interface.
     */
    public static class CardDetailsEntity implements Serializable {

        /**
         * is_me : 0
         * is_top : 0
         * avatar :
         * name :
         * id_card :
         * category :
         * category_id : 0
         * category_type :
         * category_type_id : 0
         * category_type_name :
         * subordinate_name :
         * type : 0
         * mobile :
         * company :
         * wechat :
         * province :
         * city :
         * address :
         * browse_number :
         * signature :
         * describe :
         * img_list : [""]
         * img_prefix :
         * wx_qrcode :
         */

        /**
         * 1 when the card is the user's own, 0 otherwise.
         */
        private int is_me;
        /**
         * An int flag like is_me, with 0 in the sample, so compare it as a number, not as text.
         */
        private int is_top;
        private String avatar;
        private String name;
        private String id_card;
        private String category;
        /**
         * category_id is the numeric key, while category is its display text. Both exist, so an
         * edit can send the id back and still show the name.
         */
        private int category_id;
        private String category_type;
        /**
         * Numeric key of the second-level choice. category_type and category_type_name hold text
         * that goes with it.
         */
        private int category_type_id;
        private String category_type_name;
        private String subordinate_name;
        /**
         * Second-level input of the category: 0 none, 1 free text, 2 chosen from a list.
         */
        private int type;
        private String mobile;
        private String company;
        private String wechat;
        private String province;
        private String city;
        private String address;
        /**
         * Kept as a String even though it is a count, so any sorting or arithmetic needs parsing
         * first.
         */
        private String browse_number;
        private String signature;
        private String describe;
        /**
         * Image names; each is shown as img_prefix + name.
         */
        private List<String> img_list;
        private String img_prefix;
        /**
         * Kept apart from img_prefix and img_list, so it is not built from the prefix by this
         * class.
         */
        private String wx_qrcode;

        /**
         * 0 in the sample, so any comparison should be against the int value 1.
         */
        public int getIs_me() {
            return is_me;
        }

        public int getIs_top() {
            return is_top;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getId_card() {
            return id_card;
        }

        public String getCategory() {
            return category;
        }

        public int getCategory_id() {
            return category_id;
        }

        public String getCategory_type() {
            return category_type;
        }

        public int getCategory_type_id() {
            return category_type_id;
        }

        public String getCategory_type_name() {
            return category_type_name;
        }

        public String getSubordinate_name() {
            return subordinate_name;
        }

        public int getType() {
            return type;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCompany() {
            return company;
        }

        public String getWechat() {
            return wechat;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }

        public String getBrowse_number() {
            return browse_number;
        }

        public String getSignature() {
            return signature;
        }

        public String getDescribe() {
            return describe;
        }

        /**
         * Returns the list reference itself, so changes made by a caller also change this entity
         * and what gets serialized.
         */
        public List<String> getImg_list() {
            return img_list;
        }

        public String getImg_prefix() {
            return img_prefix;
        }

        public String getWx_qrcode() {
            return wx_qrcode;
        }
    }
}

/*
 * Holds the reply that fills an exchange page: a status code and message, and under data a
 * DataEntity with section texts, a banner image, a query section and two lists. bank_list carries
 * BankListEntity items and bank_goods_list carries BankGoodsListEntity items, so this class is the
 * container the goods entities are read from. DataEntity also holds calculate, placeholder,
 * query_content, query_type and banner_img beyond the keys in the sample JSON below. All members
 * are plain getters and setters.
 */
package com.zalsatro.integral.integralexchange.bean;

import java.util.List;

public class ExchangePageBean {

    /**
     * code : 0
     * msg :
     * data : {"bank":"","bank_synopsis":"","exchange":"","exchange_synopsis":"","calculate_synopsis":"","count":0,"get_money":0,"query":"","query_synopsis":"","query_explain":"","query_phone":"","bank_list":[{"bank_id":1,"bank_name":"浦发银行"}],"bank_goods_list":[{"goods_id":1,"title":"3","exchange_type":0,"is_recommend":0,"status":0}]}
     */

    private int code;
    private String msg;
    /**
     * Null until setData is called, so callers must check it before reading any nested field.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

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

    public static class DataEntity {
        /**
         * bank :
         * bank_synopsis :
         * exchange :
         * exchange_synopsis :
         * calculate_synopsis :
         * count : 0
         * get_money : 0
         * query :
         * query_synopsis :
         * query_explain :
         * query_phone :
         * bank_list : [{"bank_id":1,"bank_name":"浦发银行"}]
         * bank_goods_list : [{"goods_id":1,"title":"3","exchange_type":0,"is_recommend":0,"status":0}]
         */

        private String bank;
        private String bank_synopsis;
        private String exchange;
        private String exchange_synopsis;
        private String calculate;
        private String calculate_synopsis;
        private String placeholder;
        /**
         * count and get_money are Strings although the sample shows the number 0. They are passed
         * through as text, so any sum or comparison needs parsing first, and they read null when
         * unset.
         */
        private String count;
        private String get_money;
        private String query;
        private String query_synopsis;
        private String query_explain;
        private String query_phone;
        private String query_content;
        /**
         * query_type is the only int in the query group, so when unset it reads 0 while its text
         * neighbours read null.
         */
        private int query_type;
        private String banner_img;
        /**
         * Both lists are null, not empty, until set, so iterate only after a null check. The
         * setters store the given list reference without copying it, so later changes the caller
         * makes to that list show up here.
         */
        private List<BankListEntity> bank_list;
        private List<BankGoodsListEntity> bank_goods_list;

        /**
         * An explicit public no-argument constructor, the same one the compiler would add. Keep it
         * if another constructor is ever added, because code that creates DataEntity with no
         * arguments depends on it.
         */
        public DataEntity() {

        }


        public String getBanner_img() {
            return banner_img;
        }

        public void setBanner_img(String banner_img) {
            this.banner_img = banner_img;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getBank_synopsis() {
            return bank_synopsis;
        }

        public void setBank_synopsis(String bank_synopsis) {
            this.bank_synopsis = bank_synopsis;
        }

        public String getExchange() {
            return exchange;
        }

        public void setExchange(String exchange) {
            this.exchange = exchange;
        }

        public String getExchange_synopsis() {
            return exchange_synopsis;
        }

        public void setExchange_synopsis(String exchange_synopsis) {
            this.exchange_synopsis = exchange_synopsis;
        }

        public String getCalculate() {
            return calculate;
        }

        public void setCalculate(String calculate) {
            this.calculate = calculate;
        }

        public String getCalculate_synopsis() {
            return calculate_synopsis;
        }

        public void setCalculate_synopsis(String calculate_synopsis) {
            this.calculate_synopsis = calculate_synopsis;
        }

        public String getPlaceholder() {
            return placeholder;
        }

        public void setPlaceholder(String placeholder) {
            this.placeholder = placeholder;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getGet_money() {
            return get_money;
        }

        public void setGet_money(String get_money) {
            this.get_money = get_money;
        }

        public String getQuery() {
            return query;
        }

        public void setQuery(String query) {
            this.query = query;
        }

        public String getQuery_synopsis() {
            return query_synopsis;
        }

        public void setQuery_synopsis(String query_synopsis) {
            this.query_synopsis = query_synopsis;
        }

        public String getQuery_explain() {
            return query_explain;
        }

        public void setQuery_explain(String query_explain) {
            this.query_explain = query_explain;
        }

        public String getQuery_phone() {
            return query_phone;
        }

        public void setQuery_phone(String query_phone) {
            this.query_phone = query_phone;
        }

        public List<BankListEntity> getBank_list() {
            return bank_list;
        }

        public void setBank_list(List<BankListEntity> bank_list) {
            this.bank_list = bank_list;
        }

        public List<BankGoodsListEntity> getBank_goods_list() {
            return bank_goods_list;
        }

        public void setBank_goods_list(List<BankGoodsListEntity> bank_goods_list) {
            this.bank_goods_list = bank_goods_list;
        }

        public int getQuery_type() {
            return query_type;
        }

        public void setQuery_type(int query_type) {
            this.query_type = query_type;
        }

        public String getQuery_content() {
            return query_content;
        }

        public void setQuery_content(String query_content) {
            this.query_content = query_content;
        }


    }
}

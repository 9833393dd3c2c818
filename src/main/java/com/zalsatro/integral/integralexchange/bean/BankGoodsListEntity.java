/*
 * Describes one redeemable goods item of a bank, as one element of the bank_goods_list that
 * ExchangePageBean.DataEntity holds. Its text fields come in label and value pairs, such as
 * score_title with score_value or price_title with price_value, so a screen can show each label
 * beside its value without building either. Amounts meant for display, like 1800积分 or 8个月, arrive
 * as text with their units already attached, while goods_id and the codes stay ints. Every member
 * is a plain getter or setter with no checks.
 */
package com.zalsatro.integral.integralexchange.bean;

public class BankGoodsListEntity {
    /**
     * goods_id : 2
     * title : 风控卡
     * exchange_type : 0
     * is_recommend : 0
     * status : 2
     * score_title : 所需积分
     * score_value : 1800积分
     * frequency_title : 额度提升频率
     * frequency_value : 不升额
     * price_title : 风控价格
     * price_value : 1800元
     * settlement_title : 到账金额
     * settlement_value : 账单金额
     * start_score : 1000
     * exchange_frequency : 8个月
     * exchange_price : 1800元
     * settlement_time : 5个工作日
     * bank_name : 民生银行
     */

    private int goods_id;
    private String title;
    /**
     * exchange_type, is_recommend and status are raw int codes, with sample values 0, 0 and 2.
     * Nothing here maps them to names. An absent value reads 0, which cannot be told apart from a
     * 0 that was actually set.
     */
    private int exchange_type;
    private int is_recommend;
    private int status;
    private String score_title;
    /**
     * A display string with unit text, such as 1800积分, so it cannot be used in arithmetic without
     * first stripping the suffix.
     */
    private String score_value;
    private String frequency_title;
    private String frequency_value;
    private String price_title;
    private String price_value;
    private String settlement_title;
    private String settlement_value;
    /**
     * Held as text even though the sample value 1000 is a bare number. Parse it before any numeric
     * comparison, and expect null when it was never set.
     */
    private String start_score;
    /**
     * Free text with units kept as given, for example 8个月, 1800元 and 5个工作日.
     */
    private String exchange_frequency;
    private String exchange_price;
    private String settlement_time;
    /**
     * The bank's name as text, for example 民生银行. The item holds no numeric bank id of its own.
     */
    private String bank_name;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(int exchange_type) {
        this.exchange_type = exchange_type;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getScore_title() {
        return score_title;
    }

    public void setScore_title(String score_title) {
        this.score_title = score_title;
    }

    public String getScore_value() {
        return score_value;
    }

    public void setScore_value(String score_value) {
        this.score_value = score_value;
    }

    public String getFrequency_title() {
        return frequency_title;
    }

    public void setFrequency_title(String frequency_title) {
        this.frequency_title = frequency_title;
    }

    public String getFrequency_value() {
        return frequency_value;
    }

    public void setFrequency_value(String frequency_value) {
        this.frequency_value = frequency_value;
    }

    public String getPrice_title() {
        return price_title;
    }

    public void setPrice_title(String price_title) {
        this.price_title = price_title;
    }

    public String getPrice_value() {
        return price_value;
    }

    public void setPrice_value(String price_value) {
        this.price_value = price_value;
    }

    public String getSettlement_title() {
        return settlement_title;
    }

    public void setSettlement_title(String settlement_title) {
        this.settlement_title = settlement_title;
    }

    public String getSettlement_value() {
        return settlement_value;
    }

    public void setSettlement_value(String settlement_value) {
        this.settlement_value = settlement_value;
    }

    public String getStart_score() {
        return start_score;
    }

    public void setStart_score(String start_score) {
        this.start_score = start_score;
    }

    public String getExchange_frequency() {
        return exchange_frequency;
    }

    public void setExchange_frequency(String exchange_frequency) {
        this.exchange_frequency = exchange_frequency;
    }

    public String getExchange_price() {
        return exchange_price;
    }

    public void setExchange_price(String exchange_price) {
        this.exchange_price = exchange_price;
    }

    public String getSettlement_time() {
        return settlement_time;
    }

    public void setSettlement_time(String settlement_time) {
        this.settlement_time = settlement_time;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }
}

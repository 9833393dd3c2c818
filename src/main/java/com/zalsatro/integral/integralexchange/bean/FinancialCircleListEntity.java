package com.zalsatro.integral.integralexchange.bean;

/**
 * One business card in the finance-circle list; is_top 0 means not pinned.
 */
public class FinancialCircleListEntity {

    /**
     * id :
     * is_top : 0
     * avatar :
     * category :
     * company :
     * category_type :
     * city :
     */

    private String id;
    private int is_top;
    private String avatar;
    private String category;
    private String company;
    private String category_type;
    private String city;

    public String getId() {
        return id;
    }

    public int getIs_top() {
        return is_top;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCategory() {
        return category;
    }

    public String getCompany() {
        return company;
    }

    public String getCategory_type() {
        return category_type;
    }

    public String getCity() {
        return city;
    }
}

package com.zalsatro.integral.integralexchange.bean;

/**
 * One pin duration with its price.
 */
public class ToppingTimeListEntity {

    /**
     * id : 0
     * day_number : 0
     * money :
     * check : false
     */

    private int id;
    private int day_number;
    private String money;
    /**
     * Local selection state of the list; the server does not need to send it.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public int getDay_number() {
        return day_number;
    }

    public String getMoney() {
        return money;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

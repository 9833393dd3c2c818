package com.zalsatro.integral.integralexchange.bean;

import java.io.Serializable;

/**
 * One bank in a bank list. Serializable because the exchange page passes the whole list to the
 * goods list screen. The exchange-page sample sends bank_id; the callers read id.
 */
public class BankListEntity implements Serializable {

    /**
     * id : 0
     * bank_id : 0
     * bank_name :
     */

    private int id;
    /**
     * Sent in the exchange-page sample; kept for it, no caller reads it.
     */
    private int bank_id;
    private String bank_name;

    public int getId() {
        return id;
    }

    public String getBank_name() {
        return bank_name;
    }
}

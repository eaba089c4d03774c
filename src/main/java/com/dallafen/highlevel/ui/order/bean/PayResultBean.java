/*
 * Carries an error code and a status string from a pay status query. Both stay null when the
 * answer omits them, and nothing here checks their values.
 */
package com.dallafen.highlevel.ui.order.bean;

/**
 * Answer of a pay status query.
 */
public class PayResultBean {
    private String errCode;
    /** "TRADE_SUCCESS" once paid. */
    private String status;

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

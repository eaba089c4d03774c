/*
 * Read-only envelope for answers with no payload, holding only code, msg and tn. None of them is
 * assigned in this class.
 */
package com.dl.common.bean;

/**
 * 无data的数据结构 {code, msg};tn 是银联支付接口返回的交易流水号
 */
public class NoDataModel {
    private String code;
    private String msg;
    private String tn;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTn() {
        return tn;
    }
}

/*
 * Holds a wallet-detail id, an amount kept as text and a UserBean, with plain getters and setters.
 */
package com.dallafen.highlevel.ui.course.bean;

import com.dallafen.highlevel.ui.user.bean.UserBean;

/**
 * A reward given to a teacher.
 */
public class RewardBean {
    private String walletDetailId;
    private String amount;
    private UserBean userInfo;

    public String getWalletDetailId() {
        return walletDetailId;
    }

    public void setWalletDetailId(String walletDetailId) {
        this.walletDetailId = walletDetailId;
    }

    /**
     * The amount is a String, so arithmetic needs parsing, e.g. "9.9" to 9.9, and must allow for
     * null.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public UserBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserBean userInfo) {
        this.userInfo = userInfo;
    }
}

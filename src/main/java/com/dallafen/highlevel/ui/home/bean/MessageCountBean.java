/*
 * Holds three unread counts as ints. A count left unset reads as 0, the int default, so a missing
 * count looks the same as a real zero.
 */
package com.dallafen.highlevel.ui.home.bean;

/**
 * Unread message counts; sent without the code/msg wrapper.
 */
public class MessageCountBean {
    /**
     * No bound is checked, so negative values are kept as given.
     */
    private int countfororder;
    private int countforapp;
    private int countforletterre;

    public int getCountfororder() {
        return countfororder;
    }

    public void setCountfororder(int countfororder) {
        this.countfororder = countfororder;
    }

    public int getCountforapp() {
        return countforapp;
    }

    public void setCountforapp(int countforapp) {
        this.countforapp = countforapp;
    }

    public int getCountforletterre() {
        return countforletterre;
    }

    public void setCountforletterre(int countforletterre) {
        this.countforletterre = countforletterre;
    }
}

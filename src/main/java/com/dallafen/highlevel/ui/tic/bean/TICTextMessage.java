package com.dallafen.highlevel.ui.tic.bean;

/**
 * A chat message of the live class; it travels as JSON in an IM custom element.
 */
public class TICTextMessage {
    private String userId;
    private String head;
    private String nickname;
    /** The text. */
    private String data;
    /** Local only: whether this device sent it, so it is not serialized. */
    private transient boolean self;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }
}

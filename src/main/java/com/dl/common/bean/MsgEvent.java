/*
 * Immutable event made of a key, an optional message and an optional payload. Receivers tell
 * events apart by getRequest.
 */
package com.dl.common.bean;

/**
 * EventBus 消息:request 为事件 key,data 为附带数据
 */
public class MsgEvent {
    private String request;
    private String msg;
    private Object data;

    /**
     * Key-only event; msg and data stay null, so receivers must check them before use.
     */
    public MsgEvent(String request) {
        this.request = request;
    }

    public MsgEvent(String request, String msg, Object data) {
        this.request = request;
        this.msg = msg;
        this.data = data;
    }

    public String getRequest() {
        return request;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}

/*
 * Read-only response envelope: code and msg are strings and data is the typed payload. Nothing in
 * this class assigns the fields.
 */
package com.dl.common.bean;

/**
 * 返回数据结构 {code, msg, data}
 */
public class BaseDataModel<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

/*
 * Read-only envelope whose data is a plain list of T with no paging totals. Nothing in this class
 * assigns the fields.
 */
package com.dl.common.bean;

import java.util.List;

/**
 * 无分页的list数据结构 {code, msg, data:[...]}
 */
public class BaseListNoPageModel<T> {
    private String code;
    private String msg;
    private List<T> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }
}

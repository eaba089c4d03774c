package com.dl.common.bean;

import java.util.List;

/**
 * 分页数据结构 {code, msg, data:{content, totalElements}}
 */
public class BaseListModel<T> {
    private String code;
    private String msg;
    /**
     * Holds this page's items and the total count.
     */
    private DataBean<T> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean<T> getData() {
        return data;
    }

    public static class DataBean<T> {
        private List<T> content;
        /**
         * Total over all pages, not the size of this page.
         */
        private int totalElements;

        /**
         * Null when the response has no content, so check it before reading its size.
         */
        public List<T> getContent() {
            return content;
        }

        public int getTotalElements() {
            return totalElements;
        }
    }
}

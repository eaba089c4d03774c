/*
 * Wraps a headers object whose authorization entry is a list of strings. Either level can be null
 * or the list empty, so callers must check before reading the first item.
 */
package com.dallafen.highlevel.ui.home.fragment.bean;

import java.util.List;

/**
 * Guest token answer of user/token.
 */
public class VisitTokenBean {
    private HeadersBean headers;

    public HeadersBean getHeaders() {
        return headers;
    }

    public void setHeaders(HeadersBean headers) {
        this.headers = headers;
    }

    public static class HeadersBean {
        /** The token is the first item. */
        private List<String> authorization;

        public List<String> getAuthorization() {
            return authorization;
        }

        public void setAuthorization(List<String> authorization) {
            this.authorization = authorization;
        }
    }
}

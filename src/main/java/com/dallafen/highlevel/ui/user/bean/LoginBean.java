/*
 * Holds the login answer in two parts, the response headers and the user profile, with plain
 * accessors and no checks; either part stays null until set.
 */
package com.dallafen.highlevel.ui.user.bean;

import java.util.List;

/**
 * Answer of user/login: the token and the user.
 */
public class LoginBean {
    private HeadersBean headers;
    private UserBean user;

    public HeadersBean getHeaders() {
        return headers;
    }

    public void setHeaders(HeadersBean headers) {
        this.headers = headers;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class HeadersBean {
        /** The token is the first item. */
        private List<String> authorization;

        /**
         * Returns the list as stored; a null or empty list has no first item, so check it before
         * reading the token.
         */
        public List<String> getAuthorization() {
            return authorization;
        }

        public void setAuthorization(List<String> authorization) {
            this.authorization = authorization;
        }
    }
}

/*
 * A plain holder for one article's id, title and HTML body, each read and written through its own
 * getter and setter with no checks.
 */
package com.dallafen.highlevel.bean;

/**
 * An article (agreement, notice, ...) of news/list and news/get.
 */
public class WebContentBean {
    private String newsId;
    private String title;
    /** HTML. */
    private String content;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

/*
 * Holds one home banner's name, image address, jump type and jump target as mutable strings. No
 * field is checked, and any of them may be null.
 */
package com.dallafen.highlevel.ui.home.bean;

/**
 * Home banner.
 */
public class BannerBean {
    private String carouselName;
    private String carouselUrl;
    /** null, "TEXT" or "URL". */
    private String jumpType;
    /** Text or URL, by jumpType. */
    private String outerChainUrl;

    public String getCarouselName() {
        return carouselName;
    }

    public void setCarouselName(String carouselName) {
        this.carouselName = carouselName;
    }

    public String getCarouselUrl() {
        return carouselUrl;
    }

    public void setCarouselUrl(String carouselUrl) {
        this.carouselUrl = carouselUrl;
    }

    public String getJumpType() {
        return jumpType;
    }

    /**
     * Any string is stored as given; nothing here compares it with the listed values.
     */
    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getOuterChainUrl() {
        return outerChainUrl;
    }

    public void setOuterChainUrl(String outerChainUrl) {
        this.outerChainUrl = outerChainUrl;
    }
}

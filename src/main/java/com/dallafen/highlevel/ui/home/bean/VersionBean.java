/*
 * Holds the latest version's number, update flag, release notes and download address as mutable
 * strings that are never checked.
 */
package com.dallafen.highlevel.ui.home.bean;

/**
 * Latest app version.
 */
public class VersionBean {
    /**
     * Kept as a string, so version comparison needs parsing; plain string order puts "1.10" before
     * "1.9".
     */
    private String editionNumber;
    /** "0" optional update, else forced. */
    private String isUpdate;
    private String contents;
    private String downurl;

    public String getEditionNumber() {
        return editionNumber;
    }

    public void setEditionNumber(String editionNumber) {
        this.editionNumber = editionNumber;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    /**
     * Stored as given; this class draws no conclusion from the flag.
     */
    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getDownurl() {
        return downurl;
    }

    public void setDownurl(String downurl) {
        this.downurl = downurl;
    }
}

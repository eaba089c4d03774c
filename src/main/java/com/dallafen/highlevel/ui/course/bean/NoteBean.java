/*
 * Holds one note as five strings: its id, title, body text, the id of the section it belongs to
 * and a last-modified date, each with a plain getter and setter. The link to a section is the
 * sectionId string alone, with no SectionBean object attached.
 */
package com.dallafen.highlevel.ui.course.bean;

import java.io.Serializable;

/**
 * A note on a section; Serializable, it travels in Intents.
 */
public class NoteBean implements Serializable {
    private String classNotesId;
    private String classNotesName;
    private String noteDetails;
    private String sectionId;
    /**
     * Kept as raw text; no parsing or format check happens here.
     */
    private String lastModifiedDate;

    public String getClassNotesId() {
        return classNotesId;
    }

    public void setClassNotesId(String classNotesId) {
        this.classNotesId = classNotesId;
    }

    public String getClassNotesName() {
        return classNotesName;
    }

    public void setClassNotesName(String classNotesName) {
        this.classNotesName = classNotesName;
    }

    public String getNoteDetails() {
        return noteDetails;
    }

    public void setNoteDetails(String noteDetails) {
        this.noteDetails = noteDetails;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }
}

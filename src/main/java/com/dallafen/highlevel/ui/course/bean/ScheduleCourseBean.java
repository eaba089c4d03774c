/*
 * Pairs a chapter with its sections; it is Serializable, so Java serialization succeeds only if
 * ChapterBean and SectionBean can also be serialized.
 */
package com.dallafen.highlevel.ui.course.bean;

import java.io.Serializable;
import java.util.List;

public class ScheduleCourseBean implements Serializable {
    private ChapterBean chapter;
    private List<SectionBean> listSection;

    public ChapterBean getChapter() {
        return chapter;
    }

    public void setChapter(ChapterBean chapter) {
        this.chapter = chapter;
    }

    public List<SectionBean> getListSection() {
        return listSection;
    }

    public void setListSection(List<SectionBean> listSection) {
        this.listSection = listSection;
    }
}

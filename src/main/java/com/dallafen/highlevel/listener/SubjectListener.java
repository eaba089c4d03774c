/*
 * Single callback that passes the clicked SubjectBean to its listener.
 */
package com.dallafen.highlevel.listener;

import com.dallafen.highlevel.ui.course.bean.SubjectBean;

public interface SubjectListener {
    void onSubjectClick(SubjectBean courseCategory);
}

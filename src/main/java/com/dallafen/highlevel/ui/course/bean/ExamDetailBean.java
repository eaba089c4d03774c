/*
 * Holds an examination paper together with its answer-sheet questions; the accessors store and
 * return references with no checks, so either field stays null until it is set.
 */
package com.dallafen.highlevel.ui.course.bean;

import java.util.List;

public class ExamDetailBean {
    private ExamListBean examinationPaper;
    private List<QuestionBean> answerSheetInfo;

    public ExamListBean getExaminationPaper() {
        return examinationPaper;
    }

    public void setExaminationPaper(ExamListBean examinationPaper) {
        this.examinationPaper = examinationPaper;
    }

    public List<QuestionBean> getAnswerSheetInfo() {
        return answerSheetInfo;
    }

    public void setAnswerSheetInfo(List<QuestionBean> answerSheetInfo) {
        this.answerSheetInfo = answerSheetInfo;
    }
}

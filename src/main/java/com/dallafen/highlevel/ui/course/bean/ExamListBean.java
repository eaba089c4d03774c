/*
 * Describes one exam paper and the user's progress on it: id and name, a status string, total and
 * remaining time, both scores, a last-modified date, an int answer count and the list of
 * per-question answers. No conversion happens here; every numeric value except the count is held
 * as a String, so callers parse it. The nested UserAnswerBean pairs a question id with the answer
 * text.
 */
package com.dallafen.highlevel.ui.course.bean;

import java.util.List;

/**
 * An exam paper with the user's answers.
 */
public class ExamListBean {
    private String examinationPaperId;
    private String examinationPaperName;
    /** null or empty (not started), "PAUSE" or "COMPLETE". */
    private String examinationStatus;
    /** Seconds, as text. */
    private String examinationTime;
    /** Seconds, as text. */
    private String remainderTime;
    private String totalScore;
    private String getScore;
    private String lastModifiedDate;
    /** Set by the app. */
    private int answerCount;
    private List<UserAnswerBean> userAnswer;

    public String getExaminationPaperId() {
        return examinationPaperId;
    }

    public void setExaminationPaperId(String examinationPaperId) {
        this.examinationPaperId = examinationPaperId;
    }

    public String getExaminationPaperName() {
        return examinationPaperName;
    }

    public void setExaminationPaperName(String examinationPaperName) {
        this.examinationPaperName = examinationPaperName;
    }

    /**
     * Null and empty both mean "not started", so a check must cover both cases, e.g. a null test
     * plus isEmpty(), rather than equals on one value.
     */
    public String getExaminationStatus() {
        return examinationStatus;
    }

    public void setExaminationStatus(String examinationStatus) {
        this.examinationStatus = examinationStatus;
    }

    /**
     * Returns the text as stored; once parsed, e.g. "5400" is 5400 seconds, which is 90 minutes.
     */
    public String getExaminationTime() {
        return examinationTime;
    }

    public void setExaminationTime(String examinationTime) {
        this.examinationTime = examinationTime;
    }

    /**
     * Nothing enforces remainderTime <= examinationTime; the two are stored independently.
     */
    public String getRemainderTime() {
        return remainderTime;
    }

    public void setRemainderTime(String remainderTime) {
        this.remainderTime = remainderTime;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * The field itself is named getScore, which is why its accessor reads getGetScore.
     */
    public String getGetScore() {
        return getScore;
    }

    public void setGetScore(String getScore) {
        this.getScore = getScore;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Returns 0 until setAnswerCount is called; it is not derived from the size of userAnswer.
     */
    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    /**
     * Returns the stored list itself, so edits made to it change this bean; it is null until set.
     */
    public List<UserAnswerBean> getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(List<UserAnswerBean> userAnswer) {
        this.userAnswer = userAnswer;
    }

    /** Sent back as is to examination_paper/update. */
    public static class UserAnswerBean {
        private String questionId;
        private String userAnswer;

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getUserAnswer() {
            return userAnswer;
        }

        public void setUserAnswer(String userAnswer) {
            this.userAnswer = userAnswer;
        }
    }
}

/*
 * Carries one question together with the user's attempt: id, type string, topic text, option list,
 * correct answer, explanation text, an answer-sheet id and the user's answer. All values are
 * strings or a list of strings with plain getters and setters. Nothing here compares userAnswer
 * with correctAnswer.
 */
package com.dallafen.highlevel.ui.course.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A practice or exam question; Serializable, it is put in fragment arguments.
 */
public class QuestionBean implements Serializable {
    private String questionId;
    /** "CHOOSE", else a fill-in question. */
    private String questionType;
    private String topic;
    /**
     * Kept exactly as set and null until then, so code that indexes the options must check for
     * null first.
     */
    private List<String> answerOption;
    private String correctAnswer;
    private String analysis;
    private String answerSheetInfoId;
    private String userAnswer;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /**
     * Compare with "CHOOSE".equals(type) so that a null type falls through to the fill-in case
     * instead of throwing NullPointerException.
     */
    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public List<String> getAnswerOption() {
        return answerOption;
    }

    public void setAnswerOption(List<String> answerOption) {
        this.answerOption = answerOption;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getAnswerSheetInfoId() {
        return answerSheetInfoId;
    }

    public void setAnswerSheetInfoId(String answerSheetInfoId) {
        this.answerSheetInfoId = answerSheetInfoId;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}

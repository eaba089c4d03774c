package com.dallafen.highlevel.ui.personal.bean;

/**
 * A level and its score range.
 */
public class LevelBean {
    private String appellationName;
    /** Whole number, as text. */
    private String lowScore;
    private String highScore;

    public String getAppellationName() {
        return appellationName;
    }

    public void setAppellationName(String appellationName) {
        this.appellationName = appellationName;
    }

    public String getLowScore() {
        return lowScore;
    }

    public void setLowScore(String lowScore) {
        this.lowScore = lowScore;
    }

    public String getHighScore() {
        return highScore;
    }

    public void setHighScore(String highScore) {
        this.highScore = highScore;
    }
}

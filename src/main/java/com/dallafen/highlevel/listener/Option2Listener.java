/*
 * Single callback that passes a flag to show or hide the analysis.
 */
package com.dallafen.highlevel.listener;

public interface Option2Listener {
    void showAnalysis(boolean show);
}

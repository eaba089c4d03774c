/*
 * Single no-argument callback used to report that an answer was made.
 */
package com.dallafen.highlevel.listener;

public interface ExamOptionListener {
    void onAnswer();
}

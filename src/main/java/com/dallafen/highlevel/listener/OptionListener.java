/*
 * Single no-argument callback that asks the listener to go to the next page.
 */
package com.dallafen.highlevel.listener;

public interface OptionListener {
    void goToNextPage();
}

/*
 * Six callbacks: goToNote, goToAsk and showSharePop take no arguments, while the three other popup
 * requests receive the tapped ImageView.
 */
package com.dallafen.highlevel.listener;

import android.widget.ImageView;

public interface VideoIconClickListener {
    void goToNote();

    void goToAsk();

    void showSharePop();

    void showNotePop(ImageView imageView);

    void showNoticePop(ImageView imageView);

    void showMorePop(ImageView imageView);
}

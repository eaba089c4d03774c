/*
 * Callbacks a presenter uses to show messages, token failure, and page or dialog loading and error
 * states.
 */
package com.dl.common.base;

public interface IView {
    void showMessage(String message);

    void onTokenFail();

    void showUILoading();

    void dismissUILoading();

    void errorUI();

    void showDialogLoading();

    void dismissDialogLoading();

    void errorDialog(String message);
}

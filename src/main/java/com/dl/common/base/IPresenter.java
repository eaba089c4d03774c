/*
 * Presenter contract: a presenter is bound to its view by attachView and released by detachView.
 */
package com.dl.common.base;

public interface IPresenter<V extends IView>{
    void attachView(V mvpView);

    void detachView();
}

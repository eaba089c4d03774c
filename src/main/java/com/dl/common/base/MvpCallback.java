/*
 * Factory pair that supplies a view and its matching presenter for an MVP screen.
 */
package com.dl.common.base;

/**
 * MVP接口回调
 */
public interface MvpCallback<V extends IView, P extends IPresenter<V>> {
    V createView();
    P createPresenter();
}

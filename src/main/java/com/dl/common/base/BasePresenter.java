package com.dl.common.base;

/**
 * Presenter base: the model is created with the presenter, so mModel is ready before the first
 * call; mView is the view bound by attachView until detachView.
 */
public abstract class BasePresenter<V extends IView, M extends IModel> implements IPresenter<V> {

    protected V mView;
    protected M mModel;

    public BasePresenter() {
        mModel = createModel();
    }

    protected abstract M createModel();

    @Override
    public void attachView(V mvpView) {
        mView = mvpView;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}

package com.dl.common.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;

/**
 * Presenter base: the model is created with the presenter, so mModel is ready before the first
 * call; mView is the view bound by attachView until detachView, and after it a view that does
 * nothing, so an answer that arrives once the screen is gone changes nothing.
 */
public abstract class BasePresenter<V extends IView, M extends IModel> implements IPresenter<V> {

    protected V mView;
    protected M mModel;

    public BasePresenter() {
        // This runs before subclass fields are initialised, so createModel must not rely on them.
        mModel = createModel();
    }

    protected abstract M createModel();

    @Override
    public void attachView(V mvpView) {
        mView = mvpView;
    }

    /**
     * Every view method returns void, so the view put in place of the screen answers each call
     * with nothing.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void detachView() {
        // The concrete presenter must extend BasePresenter directly, with V given as an interface
        // class, or this cast fails.
        Class<?> view = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        mView = (V) Proxy.newProxyInstance(view.getClassLoader(), new Class<?>[]{view}, (proxy, method, args) -> null);
    }
}

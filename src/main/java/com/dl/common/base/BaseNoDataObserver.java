/*
 * Observer for requests whose response carries only a code and message. onSubscribe signals the
 * start, and onNext or onError signal the end. On the success code the whole NoDataModel goes to
 * onSuccess, since there is no payload to unwrap.
 */
package com.dl.common.base;

import com.dl.common.bean.NoDataModel;
import com.dl.common.constant.Params;
import com.dl.common.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * model中无data数据的request
 */
public abstract class BaseNoDataObserver implements Observer<NoDataModel> {

    @Override
    public void onSubscribe(Disposable d) {
        onRequestStart();
    }

    @Override
    public void onNext(NoDataModel result) {
        onRequestEnd();
        if (result.getCode().equals(Params.CODE_SUCCESS)) {
            onSuccess(result);
        } else {
            onErrorCode(result.getCode(), result.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        onRequestEnd();
        onFailure(e);
    }

    @Override
    public void onComplete() {

    }

    public abstract void onRequestStart();

    public abstract void onSuccess(NoDataModel result);

    /**
     * Error codes other than success surface only as a warning toast unless a subclass overrides
     * this.
     */
    public void onErrorCode(String code, String msg) {
        ToastUtil.warn(msg);
    }

    public abstract void onFailure(Throwable e);

    public abstract void onRequestEnd();
}

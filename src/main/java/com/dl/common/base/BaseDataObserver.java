/*
 * Adapts an RxJava Observer to the server's wrapped single-object response. Subscribing calls
 * onRequestStart. Each emitted model or error first calls onRequestEnd. The result code then picks
 * onSuccess with the unwrapped data or onErrorCode.
 */
package com.dl.common.base;

import com.dl.common.bean.BaseDataModel;
import com.dl.common.constant.Params;
import com.dl.common.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseDataObserver<T> implements Observer<BaseDataModel<T>> {

    @Override
    public void onSubscribe(Disposable d) {
        onRequestStart();
    }

    @Override
    public void onNext(BaseDataModel<T> result) {
        onRequestEnd();
        // Only an exact match with Params.CODE_SUCCESS counts as success; a null code throws here.
        if (result.getCode().equals(Params.CODE_SUCCESS)) {
            onSuccess(result.getData());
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

    public abstract void onSuccess(T result);

    public void onErrorCode(String code, String msg) {
        ToastUtil.warn(msg);
    }

    public abstract void onFailure(Throwable e);

    public abstract void onRequestEnd();
}

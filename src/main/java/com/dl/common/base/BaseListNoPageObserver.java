/*
 * Same request lifecycle as BaseDataObserver, but the payload is the list itself. onRequestEnd
 * runs before each outcome callback, and a success code passes getData() straight to onSuccess.
 * onComplete does nothing, so onRequestEnd must not be deferred to it.
 */
package com.dl.common.base;

import com.dl.common.bean.BaseListNoPageModel;
import com.dl.common.constant.Params;
import com.dl.common.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * List类model,其中的data无分页属性，直接为list
 */
public abstract class BaseListNoPageObserver<T> implements Observer<BaseListNoPageModel<T>> {

    @Override
    public void onSubscribe(Disposable d) {
        onRequestStart();
    }

    @Override
    public void onNext(BaseListNoPageModel<T> result) {
        onRequestEnd();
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

    public abstract void onSuccess(List<T> result);

    /**
     * Non-success codes only show the server message as a warning toast by default; override this
     * to react to specific codes such as token failure.
     */
    public void onErrorCode(String code, String msg) {
        ToastUtil.warn(msg);
    }

    public abstract void onFailure(Throwable e);
    public abstract void onRequestEnd();
}

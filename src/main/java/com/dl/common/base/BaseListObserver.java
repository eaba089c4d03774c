/*
 * Observer for paged responses, with the same start, end and code checks as the other observers.
 * On a success code the data wrapper supplies one page of content and the total element count, and
 * both go to onSuccess together. Callers can compare the loaded size with the total to decide
 * whether more pages remain.
 */
package com.dl.common.base;

import com.dl.common.bean.BaseListModel;
import com.dl.common.constant.Params;
import com.dl.common.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 有分页的observer
 */
public abstract class BaseListObserver<T> implements Observer<BaseListModel<T>> {

    @Override
    public void onSubscribe(Disposable d) {
        onRequestStart();
    }

    @Override
    public void onNext(BaseListModel<T> result) {
        onRequestEnd();
        if (result.getCode().equals(Params.CODE_SUCCESS)) {
            // Content and totalElements both come from the same page object returned by getData().
            onSuccess(result.getData().getContent(), result.getData().getTotalElements());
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

    public abstract void onSuccess(List<T> result, int total);

    public void onErrorCode(String code, String msg) {
        ToastUtil.warn(msg);
    }

    public abstract void onFailure(Throwable e);
    public abstract void onRequestEnd();
}

/*
 * Links the comment list screen to its model and turns observer callbacks into view updates.
 * getUnComment shows the full-screen loading state and getComment dismisses it when its request
 * ends, so the two are meant to run in that order. The view's setUnComment is what starts the
 * comment request. In both requests, a failure whose handled code is "401" calls onTokenFail, and
 * any other failure calls errorUI.
 */
package com.dallafen.highlevel.ui.personal.comment.presenter;

import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.personal.bean.MyCommentBean;
import com.dallafen.highlevel.ui.personal.comment.contract.IMyCommentContract;
import com.dallafen.highlevel.ui.personal.comment.model.MyCommentModel;

import java.util.List;
import java.util.Map;

public class MyCommentPresenter extends BasePresenter<IMyCommentContract.View, IMyCommentContract.Model> implements IMyCommentContract.Presenter {
    @Override
    protected IMyCommentContract.Model createModel() {
        return new MyCommentModel();
    }

    @Override
    public void getUnComment(String userId) {
        mModel.getUnComment(userId, new BaseListNoPageObserver<MyCommentBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<MyCommentBean> myCommentBeans) {
                mView.setUnComment(myCommentBeans);
            }

            // Loading is left on here on purpose. The view goes on to call getComment, and that
            // request's end callback dismisses it.
            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable e) {
                // handleException reduces the throwable to a code string, and only the exact value
                // "401" counts as an expired token.
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorUI();
                }
            }
        });
    }

    @Override
    public void getComment(Map<String, String> map) {
        mModel.getComment(map, new BaseListObserver<MyCommentBean>() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(List<MyCommentBean> myCommentBeans, int total) {
                mView.setComment(myCommentBeans, total);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorUI();
                }
            }
        });
    }
}

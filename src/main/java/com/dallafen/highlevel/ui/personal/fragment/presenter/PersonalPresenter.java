/*
 * Drives the personal page's requests. Each method calls the model with a callback that maps the
 * request's start, success, end and failure onto the view. Loading feedback differs per call: a
 * dialog for the level list, the page's own loading state for user info, and none for the user
 * level or message count. In the three methods with onFailure, errors mapped to "401" go to
 * onTokenFail and all others go to an error dialog.
 */
package com.dallafen.highlevel.ui.personal.fragment.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.home.bean.MessageCountBean;
import com.dallafen.highlevel.ui.personal.bean.LevelBean;
import com.dallafen.highlevel.ui.personal.bean.ScoreBean;
import com.dallafen.highlevel.ui.personal.fragment.contract.IPersonalContract;
import com.dallafen.highlevel.ui.personal.fragment.model.PersonalModel;
import com.dallafen.highlevel.ui.user.bean.UserBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PersonalPresenter extends BasePresenter<IPersonalContract.View, IPersonalContract.Model> implements IPersonalContract.Presenter {
    @Override
    protected IPersonalContract.Model createModel() {
        return new PersonalModel();
    }

    @Override
    public void getLevelList() {
        mModel.getLevelList(new BaseListObserver<LevelBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(List<LevelBean> list, int total) {
                // total is ignored; the whole list is passed on for the view to sort and show.
                mView.setLevelList(list);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // ExceptionManager.handleException turns the error into a string. Exactly "401"
                // sends the view to onTokenFail, and anything else is shown as the error text,
                // which requires a second handleException call.
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }

    @Override
    public void getUserInfo(String userId) {
        mModel.getUserInfo(userId, new BaseDataObserver<UserBean>() {
            @Override
            public void onRequestStart() {
                // Uses the view's UI loading, which PersonalFragment shows only on first load
                // outside pull-to-refresh. There, onRequestEnd also finishes the refresh
                // animation.
                mView.showUILoading();
            }

            @Override
            public void onSuccess(UserBean userBean) {
                mView.setUserInfo(userBean);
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
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }

    @Override
    public void getMessageCount(String uid) {
        // A plain Observer in which only onNext does anything, so a failed request leaves the
        // view's badge count as it was.
        mModel.getMessageCount(uid, new Observer<MessageCountBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MessageCountBean messageCountBean) {
                mView.setMessageCount(messageCountBean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getUserLevel(String uid) {
        mModel.getUserLevel(uid, new BaseDataObserver<ScoreBean>() {
            // No loading state for the level request; the fragment's loadData sends it alongside
            // getUserInfo.
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(ScoreBean scoreBean) {
                mView.setUserLevel(scoreBean);
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable throwable) {
                if (ExceptionManager.handleException(throwable).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorDialog(ExceptionManager.handleException(throwable));
                }
            }
        });
    }
}

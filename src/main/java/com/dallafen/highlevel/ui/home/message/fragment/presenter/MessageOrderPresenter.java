/*
 * Passes the order screen's requests to MessageOrderModel and turns each observer callback into a
 * view call. The list request is wrapped in loading indicators, and on success the page and total
 * go to the view. A failure whose handled code is "401" goes to onTokenFail. Other failures go to
 * an error screen for the list and to a dialog for a read.
 */
package com.dallafen.highlevel.ui.home.message.fragment.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.home.bean.MessageBean;
import com.dallafen.highlevel.ui.home.message.fragment.contract.IMessageOrderContract;
import com.dallafen.highlevel.ui.home.message.fragment.model.MessageOrderModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MessageOrderPresenter extends BasePresenter<IMessageOrderContract.View, IMessageOrderContract.Model> implements IMessageOrderContract.Presenter {

    @Override
    protected IMessageOrderContract.Model createModel() {
        return new MessageOrderModel();
    }

    @Override
    public void getMessageList(Map<String, String> map) {
        // onRequestStart and onRequestEnd show and hide the loading UI around the request; success
        // forwards the page and total unchanged.
        mModel.getMessageList(map, new BaseListObserver<MessageBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<MessageBean> t, int total) {
                mView.setMessageList(t, total);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // handleException reduces the throwable to a string code; "401" routes to
                // onTokenFail, any other value to errorUI.
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorUI();
                }
            }
        });
    }

    @Override
    public void readMessage(RequestBody requestBody) {
        // Marking a message read shows no loading indicator, because its start and end callbacks
        // do nothing.
        mModel.readMessage(requestBody, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(NoDataModel result) {
                mView.readSuccess();
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable e) {
                // Unlike the list request, a failure other than 401 passes the handled error
                // string to errorDialog instead of calling errorUI.
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }
}

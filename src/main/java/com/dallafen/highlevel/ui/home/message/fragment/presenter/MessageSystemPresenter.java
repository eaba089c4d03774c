/*
 * Relays the system screen's requests to MessageSystemModel and maps the observer callbacks onto
 * the view. Loading indicators bracket the list request, and a success delivers the page and its
 * total. A handled code of "401" triggers onTokenFail. Any other failure shows an error screen for
 * the list and an error dialog for a read.
 */
package com.dallafen.highlevel.ui.home.message.fragment.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.home.bean.MessageBean;
import com.dallafen.highlevel.ui.home.message.fragment.contract.IMessageSystemContract;
import com.dallafen.highlevel.ui.home.message.fragment.model.MessageSystemModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MessageSystemPresenter extends BasePresenter<IMessageSystemContract.View, IMessageSystemContract.Model> implements IMessageSystemContract.Presenter {

    @Override
    protected IMessageSystemContract.Model createModel() {
        return new MessageSystemModel();
    }

    @Override
    public void getMessageList(Map<String, String> map) {
        // The loading UI is shown on request start and dismissed on request end; a successful page
        // and its total are forwarded as they are.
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
                // The throwable is reduced to a string code by handleException; "401" means
                // onTokenFail, anything else errorUI.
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
        // No loading indicator accompanies a read request: the start and end callbacks are empty.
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
                // A failure that is not 401 shows the handled error text through errorDialog
                // rather than errorUI, unlike the list request.
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }
}

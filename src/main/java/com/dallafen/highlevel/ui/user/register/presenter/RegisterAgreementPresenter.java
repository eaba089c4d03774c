/*
 * Loads agreement content for the registration flow. getAgreement passes the keys to the model
 * made by createModel, and the observer relays loading state, the result list and failure to the
 * inherited view. Only the list reaches setAgreement; the total count from onSuccess is not used.
 */
package com.dallafen.highlevel.ui.user.register.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.dallafen.highlevel.bean.WebContentBean;
import com.dallafen.highlevel.ui.user.register.contract.IRegisterAgreementContract;
import com.dallafen.highlevel.ui.user.register.model.RegisterAgreementModel;

import java.util.List;

/**
 * RegisterAgreement Presenter
 */
public class RegisterAgreementPresenter extends BasePresenter<IRegisterAgreementContract.View, IRegisterAgreementContract.Model> implements IRegisterAgreementContract.Presenter {

    @Override
    protected IRegisterAgreementContract.Model createModel() {
        return new RegisterAgreementModel();
    }

    @Override
    public void getAgreement(String keys) {
        // The loading indicator shown in onRequestStart is hidden only in onRequestEnd, so the
        // pair relies on the observer calling both.
        mModel.getAgreement(keys, new BaseListObserver<WebContentBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<WebContentBean> t, int total) {
                mView.setAgreement(t);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorUI();
            }
        });
    }
}

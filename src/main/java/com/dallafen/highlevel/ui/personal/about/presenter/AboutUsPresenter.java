/*
 * Loads the service contact list through the model and drives the page's loading state. It shows
 * in-page loading when the request starts, passes the list to the view on success, hides the
 * loading at the end, and switches to the error UI on any failure.
 */
package com.dallafen.highlevel.ui.personal.about.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.dallafen.highlevel.ui.personal.about.contract.IAboutUsContract;
import com.dallafen.highlevel.ui.personal.about.model.AboutUsModel;
import com.dallafen.highlevel.ui.personal.bean.ServiceBean;

import java.util.List;

public class AboutUsPresenter extends BasePresenter<IAboutUsContract.View, IAboutUsContract.Model> implements IAboutUsContract.Presenter {

    @Override
    protected IAboutUsContract.Model createModel() {
        return new AboutUsModel();
    }

    @Override
    public void getServiceList() {
        mModel.getServiceList(new BaseListObserver<ServiceBean>() {
            @Override
            public void onRequestStart() {
                // Uses the in-page loading state rather than the loading dialog the order
                // presenter shows.
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<ServiceBean> list, int total) {
                mView.setServiceList(list);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // The page is open to signed-out users, so a failure only shows the error UI.
                mView.errorUI();
            }
        });
    }
}

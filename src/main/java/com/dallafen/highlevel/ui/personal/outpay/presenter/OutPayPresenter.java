/*
 * Connects the order view to the model. Each getOrderList call passes the query map on to the
 * model and turns the observer's callbacks into view calls: loading is shown at request start, the
 * page and total go to the view on success, and loading is hidden at request end.
 */
package com.dallafen.highlevel.ui.personal.outpay.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.order.bean.OrderBean;
import com.dallafen.highlevel.ui.personal.outpay.contract.IOutPayContract;
import com.dallafen.highlevel.ui.personal.outpay.model.OutPayModel;

import java.util.List;
import java.util.Map;

public class OutPayPresenter extends BasePresenter<IOutPayContract.View, IOutPayContract.Model> implements IOutPayContract.Presenter {
    @Override
    protected IOutPayContract.Model createModel() {
        return new OutPayModel();
    }

    @Override
    public void getOrderList(Map<String, String> map) {
        mModel.getOrderList(map, new BaseListObserver<OrderBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<OrderBean> orderList, int total) {
                mView.setOrderList(orderList, total);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // A failure whose handled code equals "401" goes to onTokenFail; any other failure
                // shows the generic error UI.
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorUI();
                }
            }
        });
    }
}

/*
 * Passes an order-list query from the view to OrderChildModel and turns the observer callbacks
 * into view calls. A loading indicator is shown around the request. On success the view gets the
 * page of orders with its total count. On failure it gets either a token-failure call or a general
 * error.
 */
package com.dallafen.highlevel.ui.order.child.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.order.bean.OrderBean;
import com.dallafen.highlevel.ui.order.child.contract.IOrderChildContract;
import com.dallafen.highlevel.ui.order.child.model.OrderChildModel;

import java.util.List;
import java.util.Map;

public class OrderChildPresenter extends BasePresenter<IOrderChildContract.View, IOrderChildContract.Model> implements IOrderChildContract.Presenter {
    @Override
    protected IOrderChildContract.Model createModel() {
        return new OrderChildModel();
    }

    @Override
    public void getOrderList(Map<String, String> requestMap) {
        // The presenter adds nothing to the map, so paging and the status filter come entirely
        // from the caller.
        mModel.getOrderList(requestMap, new BaseListObserver<OrderBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onSuccess(List<OrderBean> data,int count) {
                mView.setOrderList(data,count);
            }

            @Override
            public void onFailure(Throwable e) {
                // A code of "401" sends the view to its token-failure path, and any other code
                // shows the generic error UI.
                String code = ExceptionManager.handleException(e);
                if (code.equals("401")) {
                    mView.onTokenFail();
                }else {
                    mView.errorUI();
                }
            }
        });
    }


}

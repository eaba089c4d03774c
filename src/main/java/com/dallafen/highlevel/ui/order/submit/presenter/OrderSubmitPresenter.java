/*
 * Creates an order by handing the body to the model with an observer. The observer shows a loading
 * dialog for the length of the request, passes the created OrderBean to the view, and turns a
 * failure into either a token callback or an error dialog.
 */
package com.dallafen.highlevel.ui.order.submit.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.order.bean.OrderBean;
import com.dallafen.highlevel.ui.order.submit.contract.IOrderSubmitContract;
import com.dallafen.highlevel.ui.order.submit.model.OrderSubmitModel;

import okhttp3.RequestBody;

public class OrderSubmitPresenter extends BasePresenter<IOrderSubmitContract.View, IOrderSubmitContract.Model> implements IOrderSubmitContract.Presenter {

    @Override
    protected IOrderSubmitContract.Model createModel() {
        return new OrderSubmitModel();
    }

    @Override
    public void createOrder(RequestBody body) {
        // A refused order (e.g. already ordered) arrives as an error code and is shown by the
        // observer's default toast.
        mModel.createOrder(body, new BaseDataObserver<OrderBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(OrderBean result) {
                mView.createSuccess(result);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // handleException turns the throwable into a string. Exactly "401" takes the token
                // path, and any other string is shown in the dialog. Because it is called again on
                // that path, it must return the same result for the same throwable.
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }
}

/*
 * Connects each payment action to the model and turns its observer callbacks into calls on the
 * view. All four methods follow one pattern: the loading dialog is shown on request start and
 * dismissed on request end, a success hands the parsed response to the matching View callback, and
 * a failure is routed by the message ExceptionManager derives from the throwable. Because the
 * model observes on the main thread, every view call here runs on the UI thread.
 */
package com.dallafen.highlevel.ui.order.pay.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.order.bean.PayBean;
import com.dallafen.highlevel.ui.order.bean.PayResultBean;
import com.dallafen.highlevel.ui.order.pay.contract.IOrderPayContract;
import com.dallafen.highlevel.ui.order.pay.model.OrderPayModel;

import java.util.Map;

public class OrderPayPresenter extends BasePresenter<IOrderPayContract.View, IOrderPayContract.Model> implements IOrderPayContract.Presenter{

    @Override
    protected IOrderPayContract.Model createModel() {
        return new OrderPayModel();
    }

    @Override
    public void pay(String orderId) {
        // The response goes to paySuccess(NoDataModel), where the view reads the tn from it.
        mModel.pay(orderId, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel model) {
                mView.paySuccess(model);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // A handled message of exactly "401" sends the user to the token-failure path; any
                // other message is shown in the error dialog, with handleException evaluated a
                // second time for the dialog text.
                if (ExceptionManager.handleException(e).equals("401"))
                    mView.onTokenFail();
                else
                    mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

    @Override
    public void pay(Map<String, String> map) {
        // Delivers the PayBean to paySuccess(PayBean), where the view checks errCode before
        // launching the payment plugin.
        mModel.pay(map, new BaseDataObserver<PayBean>() {
            @Override
            public void onSuccess(PayBean payBean) {
                mView.paySuccess(payBean);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                if (ExceptionManager.handleException(e).equals("401"))
                    mView.onTokenFail();
                else
                    mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

    @Override
    public void wechatPay(Map<String, String> map) {
        // The prepay fields arrive as an AppPayRequestBean and go to the overload that builds the
        // WeChat SDK request.
        mModel.wechatPay(map, new BaseDataObserver<PayBean.AppPayRequestBean>() {
            @Override
            public void onSuccess(PayBean.AppPayRequestBean payBean) {
                mView.paySuccess(payBean);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                if (ExceptionManager.handleException(e).equals("401"))
                    mView.onTokenFail();
                else
                    mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

    @Override
    public void queryPay(Map<String, String> map) {
        // Called after returning from the payment plugin; the result goes to querySuccess, which
        // shows a dialog only for a SUCCESS errCode.
        mModel.queryPay(map, new BaseDataObserver<PayResultBean>() {
            @Override
            public void onSuccess(PayResultBean payResultBean) {
                mView.querySuccess(payResultBean);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                if (ExceptionManager.handleException(e).equals("401"))
                    mView.onTokenFail();
                else
                    mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }
}

/*
 * Presenter for the order screen with no behaviour of its own; its only override gives
 * BasePresenter a new OrderModel.
 */
package com.dallafen.highlevel.ui.order.fragment.presenter;

import com.dl.common.base.BasePresenter;
import com.dallafen.highlevel.ui.order.fragment.contract.IOrderContract;
import com.dallafen.highlevel.ui.order.fragment.model.OrderModel;

public class OrderPresenter extends BasePresenter<IOrderContract.View, IOrderContract.Model>
        implements IOrderContract.Presenter {
    @Override
    protected IOrderContract.Model createModel() {
        return new OrderModel();
    }
}

/*
 * Declares the empty MVP contract for the order screen: a presenter tied to this View, plus Model
 * and View markers.
 */
package com.dallafen.highlevel.ui.order.fragment.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

public interface IOrderContract {
    interface Presenter extends IPresenter<IOrderContract.View>{
    }

    interface Model extends IModel {
    }

    interface View extends IView {

    }

}

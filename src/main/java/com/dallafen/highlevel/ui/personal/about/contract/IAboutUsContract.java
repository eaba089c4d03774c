/*
 * Declares the service-contact lookup. The presenter asks for the list, the model fetches
 * ServiceBean items and reports to a BaseListObserver, and the view receives the list.
 */
package com.dallafen.highlevel.ui.personal.about.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.personal.bean.ServiceBean;

import java.util.List;

public interface IAboutUsContract {

    interface View extends IView {
        //客服联系方式
        void setServiceList(List<ServiceBean> list);
    }

    interface Presenter extends IPresenter<View> {
        void getServiceList();
    }

    interface Model extends IModel {
        void getServiceList(BaseListObserver<ServiceBean> observer);
    }
}

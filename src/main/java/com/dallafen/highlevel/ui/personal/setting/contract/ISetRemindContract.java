/*
 * Declares the reminder screen's roles. The presenter either sends a reminder setting as a
 * prepared request body or loads the selectable times. The model runs each request with an
 * observer the presenter supplies. The view is told of a successful save or receives the list of
 * TimeBean.
 */
package com.dallafen.highlevel.ui.personal.setting.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.personal.bean.TimeBean;

import java.util.List;

import okhttp3.RequestBody;

public interface ISetRemindContract {
    interface View extends IView {
        void setSuccess();

        void setTime(List<TimeBean> timeList);
    }
    interface Model extends IModel {
        void setRemind(RequestBody requestBody,BaseNoDataObserver observer);
        void getTime(BaseListObserver<TimeBean> observer);
    }

    interface Presenter extends IPresenter<View> {
        void setRemind(RequestBody requestBody);
        void getTime();
    }
}

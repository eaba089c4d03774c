package com.dallafen.highlevel.ui.course.examination.fragment.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.course.bean.ExamListBean;

import java.util.List;
import java.util.Map;

/**
 * Contract for one tab of the exam list: the model fetches a page, the presenter forwards it, the
 * view shows it.
 */
public interface IExamItemContract {

    interface Model extends IModel {
        void getExamList(Map<String, String> map, BaseListObserver<ExamListBean> callback);
    }

    interface View extends IView {
        /**
         * total 0 means the list came back empty; any other value is compared against the running
         * item count to decide whether more pages remain.
         */
        void setExamList(List<ExamListBean> examList,int total);
    }

    interface Presenter extends IPresenter<View> {
        void getExamList(Map<String, String> map);
    }
}

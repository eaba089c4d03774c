/*
 * Defines the MVP roles for the exam result screen. The presenter fetches an exam's detail by id
 * through the model, which reports to an observer, and hands the detail to the view.
 */
package com.dallafen.highlevel.ui.course.examination.result.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.course.bean.ExamDetailBean;

public interface IExamResultContract {
    interface View extends IView {
        void setExamDetail(ExamDetailBean examDetail);
    }

    interface Presenter extends IPresenter<View> {
        void getExamDetail(String examId);
    }

    interface Model extends IModel {
        void getExamDetail(String examId, BaseDataObserver<ExamDetailBean> observer);
    }
}

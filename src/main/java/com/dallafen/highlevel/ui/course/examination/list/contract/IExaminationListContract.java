/*
 * Describes exam creation for a section. The presenter asks the model to create an exam by section
 * id, and the view receives the created exam's detail on success.
 */
package com.dallafen.highlevel.ui.course.examination.list.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.course.bean.ExamDetailBean;

public interface IExaminationListContract {

    interface Model extends IModel {
        void createExam(String sectionId, BaseDataObserver<ExamDetailBean> callback);
    }

    interface View extends IView {
        void createSuccess(ExamDetailBean examDetailBean);
    }

    interface Presenter extends IPresenter<View> {
        void createExam(String sectionId);
    }
}

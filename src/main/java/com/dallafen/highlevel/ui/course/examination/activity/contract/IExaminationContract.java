/*
 * Defines the MVP contract for the exam screen. The View shows the loaded exam and success
 * notices, the Presenter takes user actions, and the Model runs each request and reports the
 * outcome to an observer. Each Presenter method has a matching Model method with an extra observer
 * parameter.
 */
package com.dallafen.highlevel.ui.course.examination.activity.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.course.bean.ExamDetailBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface IExaminationContract {

    /**
     * Extends IView, so implementations also carry the shared loading, error and token-failure
     * callbacks.
     */
    interface View extends IView {

        void setExamDetail(ExamDetailBean examDetail);

        void submitSuccess();

        void addScoreSuccess();
    }

    interface Presenter extends IPresenter<View> {
        void getExamDetail(String examId);
        /**
         * The answer sheet goes in a ready-built request body, while a score is sent as a string
         * map.
         */
        void submitExam(RequestBody requestBody);
        void addScore(Map<String, String> map);
    }

    interface Model extends IModel {
        void getExamDetail(String examId, BaseDataObserver<ExamDetailBean> observer);
        void submitExam(RequestBody requestBody, BaseNoDataObserver observer);
        void addScore(Map<String, String> map, BaseNoDataObserver observer);
    }
}

/*
 * Turns the view's home-screen requests into model calls and routes each result or error back to
 * the attached view. Each public method builds an anonymous observer: on success it passes the
 * data to the matching View setter, and on failure it checks whether ExceptionManager maps the
 * error to "401", calling onTokenFail if so and showing an error otherwise. Only getHomeCourse
 * shows and hides a loading state, and the other base observers leave their start and end hooks
 * empty. mView and mModel come from BasePresenter.
 */
package com.dallafen.highlevel.ui.home.fragment.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.bean.IntegralBean;
import com.dallafen.highlevel.ui.course.bean.SeriesCourseBean;
import com.dallafen.highlevel.ui.home.bean.BannerBean;
import com.dallafen.highlevel.ui.home.bean.HomeCourseBean;
import com.dallafen.highlevel.ui.home.bean.MessageCountBean;
import com.dallafen.highlevel.ui.home.bean.VersionBean;
import com.dallafen.highlevel.ui.home.fragment.bean.VisitTokenBean;
import com.dallafen.highlevel.ui.home.fragment.contract.IHomeContract;
import com.dallafen.highlevel.ui.home.fragment.model.HomeModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class HomePresenter extends BasePresenter<IHomeContract.View, IHomeContract.Model> implements IHomeContract.Presenter {
    @Override
    protected IHomeContract.Model createModel() {
        return new HomeModel();
    }

    @Override
    public void getVisitToken() {
        mModel.getVisitToken(new BaseDataObserver<VisitTokenBean>() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(VisitTokenBean data) {
                // Only the headers of the token response are handed to the view for saving.
                mView.saveVisitToken(data.getHeaders());
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable throwable) {
                // handleException converts the throwable to a string, and a result equal to "401"
                // goes to onTokenFail instead of the general error path.
                if (ExceptionManager.handleException(throwable).equals("401")) {
                    mView.onTokenFail();
                } else {
                    // Failures of the visit-token and home-course requests use errorUI, which
                    // takes no message, while the other requests show an error dialog.
                    mView.errorUI();
                }
            }
        });
    }

    @Override
    public void getBanner() {
        mModel.getBanner(new BaseListNoPageObserver<BannerBean>() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(List<BannerBean> data) {
                mView.setBanner(data);
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable throwable) {
                if (ExceptionManager.handleException(throwable).equals("401")) {
                    mView.onTokenFail();
                } else {
                    // handleException is called a second time with the same throwable to get the
                    // text shown in the dialog.
                    mView.errorDialog(ExceptionManager.handleException(throwable));
                }
            }
        });
    }

    @Override
    public void getHomeCourse() {
        mModel.getHomeCourse(new BaseListNoPageObserver<HomeCourseBean>() {
            @Override
            public void onRequestStart() {
                // The loading indicator is shown when the request starts and dismissed in
                // onRequestEnd, and this is the only request here that drives it.
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<HomeCourseBean> data) {
                mView.setHomeCourse(data);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (ExceptionManager.handleException(throwable).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorUI();
                }
            }
        });
    }

    @Override
    public void getMessageCount(String uid) {
        // Uses a bare RxJava Observer, so there are no start or end hooks: the value arrives in
        // onNext and failures arrive in onError.
        mModel.getMessageCount(uid, new Observer<MessageCountBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MessageCountBean data) {
                mView.setMessageCount(data);
            }

            @Override
            public void onError(Throwable throwable) {
                if (ExceptionManager.handleException(throwable).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorDialog(ExceptionManager.handleException(throwable));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getSeriesCourse(Map<String, String> params) {
        mModel.getSeriesCourse(params, new BaseListObserver<SeriesCourseBean>() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(List<SeriesCourseBean> data, int total) {
                // The total count from the paged response is not forwarded; only the rows reach
                // the view.
                mView.setSeriesCourse(data);
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable throwable) {
                if (ExceptionManager.handleException(throwable).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorDialog(ExceptionManager.handleException(throwable));
                }
            }
        });
    }

    @Override
    public void getRule(String userId) {
        mModel.getRule(userId, new BaseListNoPageObserver<IntegralBean>() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(List<IntegralBean> data) {
                mView.setRule(data);
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable throwable) {
                if (ExceptionManager.handleException(throwable).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorDialog(ExceptionManager.handleException(throwable));
                }
            }
        });
    }

    @Override
    public void addScore(Map<String, String> params) {
        mModel.addScore(params, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(NoDataModel data) {
                // The NoDataModel body is ignored, and the view is told only that the score was
                // added.
                mView.addScoreSuccess();
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable throwable) {
                if (ExceptionManager.handleException(throwable).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorDialog(ExceptionManager.handleException(throwable));
                }
            }
        });
    }

    @Override
    public void getVersion() {
        mModel.getVersion(new BaseDataObserver<VersionBean>() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(VersionBean data) {
                // The whole version bean goes to the view, and nothing here compares versions.
                mView.setVersion(data);
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable throwable) {
                if (ExceptionManager.handleException(throwable).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorDialog(ExceptionManager.handleException(throwable));
                }
            }
        });
    }
}

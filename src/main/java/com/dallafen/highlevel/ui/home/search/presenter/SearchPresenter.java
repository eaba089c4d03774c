/*
 * Connects the search screen to SearchModel by turning each request's lifecycle into view calls.
 * Each call builds an anonymous observer whose start and end callbacks show and hide a loading
 * indicator, and whose success callback hands the data to the view. The course list uses the
 * inline UI loader, while the keyword request uses a dialog loader. On failure, a handled
 * exception result of "401" routes to onTokenFail in both requests.
 */
package com.dallafen.highlevel.ui.home.search.presenter;

import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.home.bean.SearchBean;
import com.dallafen.highlevel.ui.home.search.contract.ISearchContract;
import com.dallafen.highlevel.ui.home.search.model.SearchModel;

import java.util.List;
import java.util.Map;

public class SearchPresenter extends BasePresenter<ISearchContract.View, ISearchContract.Model> implements ISearchContract.Presenter {

    @Override
    protected ISearchContract.Model createModel() {
        return new SearchModel();
    }

    @Override
    public void getCourseList(Map<String, String> map) {
        mModel.getCourseList(map, new BaseListObserver<CourseBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<CourseBean> t, int total) {
                mView.setCourseList(t,total);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // ExceptionManager.handleException maps the throwable to a string, and only "401"
                // is treated as an expired token. Any other failure shows the generic error state
                // with no message.
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorUI();
                }
            }
        });
    }

    @Override
    public void getSearchKey() {
        mModel.getSearchKey(new BaseListNoPageObserver<SearchBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(List<SearchBean> t) {
                mView.setSearchKey(t);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    // Unlike the course list, the mapped message is passed on, so the dialog can
                    // show the specific error text.
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }
}

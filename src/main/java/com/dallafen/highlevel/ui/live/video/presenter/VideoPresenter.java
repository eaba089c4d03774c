/*
 * Sits between the video screen and VideoModel. Each public method starts one request through the
 * model and supplies an anonymous observer that turns that request's lifecycle into view calls.
 * Most requests show a loading dialog at start and dismiss it at end, and they push the result to
 * the view on success. On failure, an HTTP 401 result goes to onTokenFail and anything else to an
 * error dialog. getCourseList and addScore skip the loading dialog. The model delivers callbacks
 * on the main thread, so the observers call mView directly.
 */
package com.dallafen.highlevel.ui.live.video.presenter;

import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.dl.common.utils.LogUtil;
import com.dallafen.highlevel.ui.course.bean.AsklistBean;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.bean.NoteBean;
import com.dallafen.highlevel.ui.live.video.contract.IVideoContract;
import com.dallafen.highlevel.ui.live.video.model.VideoModel;
import com.dallafen.highlevel.ui.personal.bean.MyCommentBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class VideoPresenter extends BasePresenter<IVideoContract.View, IVideoContract.Model> implements IVideoContract.Presenter {

    @Override
    protected IVideoContract.Model createModel() {
        return new VideoModel();
    }

    @Override
    public void getUnComment(String id) {
        mModel.getUnComment(id, new BaseListNoPageObserver<MyCommentBean>() {
            @Override
            public void onRequestStart() {
                // Paired with dismissDialogLoading in onRequestEnd below.
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(List<MyCommentBean> data) {
                mView.setUnComment(data);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // handleException turns the throwable into a message string. The text "401", the
                // HTTP Unauthorized status, sends the view to onTokenFail instead of showing a
                // dialog, and any other text becomes the dialog message.
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    // Logs a marker before the dialog; each request method logs a different one,
                    // so a log line shows which request failed.
                    LogUtil.e("1");
                    // handleException runs a second time on the same throwable to get the dialog
                    // text.
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }

    @Override
    public void getCourseList(String teacherID) {
        // Loads a teacher's courses without a loading dialog, because the start and end callbacks
        // are left empty.
        mModel.getTCourseList(teacherID, new BaseListNoPageObserver<CourseBean>() {

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(List<CourseBean> data) {
                mView.setCourseList(data);
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable e) {
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    LogUtil.e("2");
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }

    @Override
    public void getSectionNote(String sectionID) {
        // Same flow as getUnComment, except the section's notes go to setSectionNote.
        mModel.getSectionNote(sectionID, new BaseListNoPageObserver<NoteBean>() {

            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(List<NoteBean> data) {
                mView.setSectionNote(data);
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
                    LogUtil.e("3");
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }

    @Override
    public void deleteNote(String id) {
        // Success carries no payload (NoDataModel), so the view learns only through deleteSuccess
        // that the note was removed.
        mModel.deleteNote(id, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel data) {
                mView.deleteSuccess();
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
                    LogUtil.e("4");
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }

    @Override
    public void saveNote(RequestBody body) {
        // body goes to the model as the caller built it, and success is reported through
        // saveSuccess alone.
        mModel.saveNote(body, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel data) {
                mView.saveSuccess();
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
                    LogUtil.e("5");
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }

    @Override
    public void getAskList(Map<String, String> params) {
        // Uses BaseListObserver, so success arrives with both the list and a count, and both go to
        // setAskList.
        mModel.getAskList(params, new BaseListObserver<AsklistBean>() {

            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(List<AsklistBean> data, int count) {
                mView.setAskList(data, count);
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
                    LogUtil.e("6");
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }

    @Override
    public void addScore(Map<String, String> params) {
        // Runs without a loading dialog, and success only triggers addScoreSuccess.
        mModel.addScore(params, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(NoDataModel data) {
                mView.addScoreSuccess();
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

}

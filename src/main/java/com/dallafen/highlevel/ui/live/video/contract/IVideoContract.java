/*
 * Declares the three roles behind the video screen's data: the model sends network requests and
 * reports to an observer, the presenter wraps each model call with its own observer, and the view
 * receives the results. A view action calls a presenter method, which calls the matching model
 * method, and that method's observer then calls back into the view. Each presenter method pairs
 * with one model method and, on success, with one view setter or success callback.
 */
package com.dallafen.highlevel.ui.live.video.contract;

import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.course.bean.AsklistBean;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.bean.NoteBean;
import com.dallafen.highlevel.ui.personal.bean.MyCommentBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface IVideoContract {

    interface Model extends IModel {

        void getUnComment(String id, BaseListNoPageObserver<MyCommentBean> observer);

        void getTCourseList(String teacherID, BaseListNoPageObserver<CourseBean> observer);

        void getSectionNote(String id, BaseListNoPageObserver<NoteBean> observer);

        void deleteNote(String id, BaseNoDataObserver observer);

        void saveNote(RequestBody body, BaseNoDataObserver observer);

        /**
         * Unlike the other list calls, this takes a BaseListObserver, whose success carries a
         * count besides the list.
         */
        void getAskList(Map<String, String> params, BaseListObserver<AsklistBean> observer);

        void addScore(Map<String, String> params, BaseNoDataObserver observer);
    }

    interface View extends IView {

        void setUnComment(List<MyCommentBean> data);

        void setCourseList(List<CourseBean> data);

        void setSectionNote(List<NoteBean> data);

        void deleteSuccess();

        void saveSuccess();

        /**
         * count is passed on as the ask-list observer delivered it, next to the list.
         */
        void setAskList(List<AsklistBean> askList, int count);

        void addScoreSuccess();
    }

    interface Presenter extends IPresenter<View> {

        void getUnComment(String id);

        void getCourseList(String teacherID);

        void getSectionNote(String sectionID);

        void deleteNote(String id);

        void saveNote(RequestBody body);

        void getAskList(Map<String, String> params);

        void addScore(Map<String, String> params);
    }

}

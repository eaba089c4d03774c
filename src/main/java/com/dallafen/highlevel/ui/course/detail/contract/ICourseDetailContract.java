package com.dallafen.highlevel.ui.course.detail.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.tic.core.TICManager;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.bean.CourseCommentBean;
import com.dallafen.highlevel.ui.course.bean.JudgeBuyBean;
import com.dallafen.highlevel.ui.course.bean.ScheduleCourseBean;
import com.dallafen.highlevel.ui.course.bean.SectionBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

/**
 * description: 课程老师合同
 */

public interface ICourseDetailContract {

    /**
     * Each call subscribes the given observer directly; results come back on the main thread and
     * nothing is returned to cancel with.
     */
    interface Model extends IModel {
        void getCourseDetail(String courseId, BaseDataObserver<CourseBean> observer);
        void getBuyStatus(String courseId, BaseDataObserver<JudgeBuyBean> observer);
        //获取老师课程列表
        void getTCourseList(String teacherId, BaseListNoPageObserver<CourseBean> observer);
        //获取授课时间
        void getSchedule(String courseId, BaseListNoPageObserver<ScheduleCourseBean> observer);
        //获取课程评价
        void getComment(@QueryMap Map<String, String> map, BaseListObserver<CourseCommentBean> observer);
        /**
         * The signature string is handed to the view with the section and room id, so a reply can
         * be matched to the section that asked for it.
         */
        void getUserSig(String uid, BaseDataObserver<String> observer);

    }

    interface Presenter extends IPresenter<View> {

        void getCourseDetail(String courseId);
        void getBuyStatus(String courseId);
        void getCourseList(String teacherId);
        void getSchedule(String courseId);
        void getComment(@QueryMap Map<String, String> map);
        /**
         * The room id travels with the request and comes back in setUserSig, so the view can tell
         * which section the signature belongs to.
         */
        void getUserSig(TICManager ticManager, SectionBean section, String uid,int roomId);

    }

    interface View extends IView {
        void setCourseDetail(CourseBean data);
        void setBuyStatus(JudgeBuyBean data);
        void setCourseList(List<CourseBean> mList);
        void setSchedule(List<ScheduleCourseBean> courseBeanList);
        /**
         * mRowCount is the total across all pages, not the size of mData, and the view compares
         * the two to decide whether more pages remain.
         */
        void setComment(List<CourseCommentBean> mData, int mRowCount);
        void setUserSig(SectionBean section,String userId,String userSig,int roomId);

    }
}

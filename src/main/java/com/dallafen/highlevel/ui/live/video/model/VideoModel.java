/*
 * Turns each contract request into a network call through one NetApi. Each call runs off the main
 * thread, and its result goes to the caller's observer on the Android main thread. Every method
 * has the same shape and returns nothing, so all outcomes reach the caller only through the
 * observer the presenter supplies.
 */
package com.dallafen.highlevel.ui.live.video.model;

import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.dallafen.highlevel.net.NetApi;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.bean.AsklistBean;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.bean.NoteBean;
import com.dallafen.highlevel.ui.live.video.contract.IVideoContract;
import com.dallafen.highlevel.ui.personal.bean.MyCommentBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

public class VideoModel extends BaseModel implements IVideoContract.Model {

    /**
     * Taken once per model from the NetClient singleton and reused by every request below.
     */
    private final NetApi netApi = NetClient.getInstance().getNetApi();

    @Override
    public void getUnComment(String id, BaseListNoPageObserver<MyCommentBean> observer) {
        // subscribeOn moves the request onto the RxJava IO pool so it doesn't block the main
        // thread. observeOn then switches the observer's callbacks to the main thread, which is
        // needed because the presenter updates views from them and Android rejects view changes
        // from other threads. Subscribing is what starts the request.
        netApi.getUnComment(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getTCourseList(String teacherID, BaseListNoPageObserver<CourseBean> observer) {
        netApi.getTeacherCourse(teacherID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getSectionNote(String sectionID, BaseListNoPageObserver<NoteBean> observer) {
        netApi.getNoteSection(sectionID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void deleteNote(String id, BaseNoDataObserver observer) {
        netApi.deleteNote(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void saveNote(RequestBody body, BaseNoDataObserver observer) {
        netApi.addNote(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getAskList(Map<String, String> params, BaseListObserver<AsklistBean> observer) {
        netApi.getAskList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void addScore(Map<String, String> params, BaseNoDataObserver observer) {
        netApi.addScore(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

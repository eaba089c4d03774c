/*
 * Fetches the course list for a search and the hot search keywords from the network API. Each
 * request runs on the IO scheduler and delivers to the given observer on the Android main thread,
 * so the observer's callbacks can update views directly.
 */
package com.dallafen.highlevel.ui.home.search.model;

import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.home.bean.SearchBean;
import com.dallafen.highlevel.ui.home.search.contract.ISearchContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SearchModel extends BaseModel implements ISearchContract.Model {

    /**
     * Whatever is in map, such as page and courseName, is passed unchanged to the course-center
     * call. The map is owned by the caller.
     */
    @Override
    public void getCourseList(Map<String, String> map, BaseListObserver<CourseBean> observer) {
        NetClient.getInstance().getNetApi()
                .getCouseCenter(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Takes no parameters. The observer receives the keyword list without paging data.
     */
    @Override
    public void getSearchKey(BaseListNoPageObserver<SearchBean> observer) {
        NetClient.getInstance().getNetApi()
                .getSearchKey()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

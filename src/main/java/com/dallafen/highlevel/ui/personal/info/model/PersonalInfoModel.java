/*
 * Wraps three NetApi requests for the personal info screen: fetching user details, changing them,
 * and uploading a file. Each request runs on the io scheduler and reports on the main thread to
 * the observer passed in.
 */
package com.dallafen.highlevel.ui.personal.info.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.net.NetApi;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.personal.info.contract.IPersonalInfoContract;
import com.dallafen.highlevel.ui.user.bean.UserBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalInfoModel extends BaseModel implements IPersonalInfoContract.Model {

    /**
     * Fetched once when the model is constructed and reused by all three requests.
     */
    private final NetApi netApi;

    public PersonalInfoModel() {
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getUserInfo(String id, BaseDataObserver<UserBean> dataObserver) {
        // The user id goes to getUserDetail unchanged. The observer receives the UserBean on the
        // main thread.
        netApi.getUserDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataObserver);
    }

    @Override
    public void changeUser(RequestBody requestBody, BaseDataObserver<UserBean> dataObserver) {
        netApi.changeUserDetail(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataObserver);
    }

    @Override
    public void upload(MultipartBody.Part part, BaseDataObserver<String> dataObserver) {
        // The part is passed straight to uploadFile, and the reply is handed to the String
        // observer.
        netApi.uploadFile(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataObserver);
    }
}

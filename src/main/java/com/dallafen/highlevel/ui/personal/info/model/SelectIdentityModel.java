/*
 * Wraps the NetApi requests for choosing an identity, including a batch upload. It turns a list of
 * local file paths into multipart uploads, checks the reply code of each one, and collects the
 * results into one list. That list reaches the caller's Observer on the main thread.
 */
package com.dallafen.highlevel.ui.personal.info.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.dallafen.highlevel.net.NetApi;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.personal.info.contract.ISelectIdentityContract;
import com.dallafen.highlevel.ui.user.bean.UserBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SelectIdentityModel extends BaseModel implements ISelectIdentityContract.Model {

    /**
     * Fetched from NetClient once in the constructor and shared by all requests and by
     * createUploadObservable.
     */
    private final NetApi netApi;

    public SelectIdentityModel() {
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void changeUser(RequestBody requestBody, BaseDataObserver<UserBean> dataObserver) {
        netApi.changeUserDetail(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataObserver);
    }

    @Override
    public void certificationApply(String userId, BaseNoDataObserver dataObserver) {
        netApi.certificationApply(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataObserver);
    }

    @Override
    public void upload(List<String> mSelectList, Observer<List<String>> observer) {
        // The whole batch runs on the io scheduler. The observer gets either one onNext with the
        // collected list followed by onComplete, or a single onError.
        createUploadObservable(mSelectList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    // Uploads every file and emits the returned URLs as one list; fails if any upload fails.
    private Observable<List<String>> createUploadObservable(List<String> fileList) {
        // An empty fileList emits nothing, and toList then yields an empty list, so the observer
        // still gets onNext with an empty list.
        return Observable.fromIterable(fileList)
                .flatMap((img) -> {
                    // Each path becomes a File sent as image/jpg under the form field "file", with
                    // the file's own name.
                    File file = new File(img);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                    // flatMap merges the upload replies as they arrive, so results are collected
                    // in arrival order.
                    return netApi.uploadFile(body);
                })
                .map((it) -> {
                    // Only the code "10000" lets the reply's data through. Any other code throws,
                    // which turns the stream into onError and drops the results collected so far.
                    if (it.getCode().equals("10000")) {
                        return it.getData();
                    } else {
                        // The message is a fixed text, and the presenter reports it through
                        // ExceptionManager.
                        throw new Exception("照片上传失败");
                    }
                })
                .toList()
                .flatMapObservable((list) -> Observable.create((e) -> {
                    // Re-emits the collected list as one onNext followed by onComplete, turning
                    // toList's single result back into an Observable.
                    e.onNext(list);
                    e.onComplete();
                }));

    }
}

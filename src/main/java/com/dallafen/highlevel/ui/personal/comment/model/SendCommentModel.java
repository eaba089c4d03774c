/*
 * Posts a comment body to the comment endpoint of the shared network API, with the call running on
 * the io scheduler and the observer notified on the main thread. Unlike MyCommentModel, it looks
 * up the API on every call instead of keeping it in a field.
 */
package com.dallafen.highlevel.ui.personal.comment.model;

import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.personal.comment.contract.ISendCommentContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class SendCommentModel extends BaseModel implements ISendCommentContract.Model {
    @Override
    public void sendComment(RequestBody requestBody, BaseNoDataObserver baseNoDataObserver) {
        NetClient.getInstance().getNetApi().commentCourse(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseNoDataObserver);
    }
}

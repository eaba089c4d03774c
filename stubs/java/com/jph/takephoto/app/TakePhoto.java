// Stand-in for TakePhoto (com.jph.takephoto, jph's photo picker library): the members the app uses.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TResult;

public interface TakePhoto {
    /** 从相册选一张 */
    void onPickFromGallery();

    /** 从相册选至多 limit 张 */
    void onPickMultiple(int limit);

    /** 拍照，照片写到 outPutUri（file: Uri） */
    void onPickFromCapture(Uri outPutUri);

    /** 开启压缩：结果的 TImage 带压缩后的文件路径 */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}

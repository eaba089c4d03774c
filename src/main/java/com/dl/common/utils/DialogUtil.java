/*
 * Gives one entry point for the shared dialogs, a single app-wide loading spinner and a photo
 * picker. The build methods only construct a dialog, and the caller adds listeners and calls show.
 * The loading dialog lives in one static field, so buildLoading and dismiss always act on the
 * latest instance. The photo chooser is a three-button DialogVertical whose buttons start a
 * TakePhoto capture or a gallery pick.
 */
package com.dl.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.widget.ProgressBar;

import com.dl.common.R;
import com.dl.common.widget.dialog.DialogInput;
import com.dl.common.widget.dialog.DialogNormal;
import com.dl.common.widget.dialog.DialogSingle;
import com.dl.common.widget.dialog.DialogVertical;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;

import java.io.File;

/**
 * 通用弹窗(返回时未显示,调用者设置监听后 show)和全局加载框
 */
public class DialogUtil {

    /**
     * Holds at most one loading dialog; it is null when none is open.
     */
    private static Dialog loadingDialog;

    public static DialogNormal buildDialogNormal(Context context, String title, String content) {
        return new DialogNormal(context, title, content);
    }

    public static DialogSingle buildDialogSingle(Context context, String title, String content) {
        return new DialogSingle(context, title, content);
    }

    public static DialogVertical buildDialogVerticalThree(Context context, String title, String btn1, String btn2, String btn3) {
        return new DialogVertical(context, title, btn1, btn2, btn3);
    }

    public static DialogInput buildInputDialog(Context context, String title, String text, int inputType) {
        return new DialogInput(context, title, text, inputType);
    }

    /**
     * 显示加载框(同一时间只有一个)
     */
    public static void buildLoading(Activity activity) {
        // Closes any spinner that is still open so two never stack up.
        dismiss();
        loadingDialog = new Dialog(activity, R.style.common_dialog);
        loadingDialog.setContentView(new ProgressBar(activity));
        // Not cancelable, so the back key does not close it; only dismiss does.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public static void dismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even if the dialog was already hidden, so a second dismiss call does nothing.
        loadingDialog = null;
    }

    /**
     * 拍照或从相册选一张,结果(压缩后)回到 activity 的 takeSuccess
     */
    public static void uploadPhoto(Activity activity, TakePhoto takePhoto, int limit) {
        showPhotoChooser(activity, takePhoto, limit, false);
    }

    /**
     * 拍照或从相册选至多 limit 张
     */
    public static void uploadMultiplePhoto(Activity activity, TakePhoto takePhoto, int limit) {
        showPhotoChooser(activity, takePhoto, limit, true);
    }

    private static void showPhotoChooser(Activity activity, TakePhoto takePhoto, int limit, boolean multiple) {
        DialogVertical dialog = new DialogVertical(activity, "上传图片", "拍照", "从相册选择", "取消");
        // Compression is set before either button can fire, so capture and gallery results both go
        // through it, with a max size of 200 * 1024.
        takePhoto.onEnableCompress(new CompressConfig.Builder().setMaxSize(200 * 1024).create(), false);
        dialog.setOnBtn1Listener(v -> {
            // The chooser is closed first so it is not left open when the user returns from the
            // camera.
            dialog.dismiss();
            // The timestamp name gives each capture its own file under the app's private files
            // directory.
            File file = new File(activity.getFilesDir(), "takephoto/" + System.currentTimeMillis() + ".jpg");
            takePhoto.onPickFromCapture(Uri.fromFile(file));
        });
        dialog.setOnBtn2Listener(v -> {
            dialog.dismiss();
            // With multiple set, up to limit images are picked; otherwise one image comes from the
            // gallery.
            if (multiple) {
                takePhoto.onPickMultiple(limit);
            } else {
                takePhoto.onPickFromGallery();
            }
        });
        dialog.setOnBtn3Listener(v -> dialog.dismiss());
        dialog.show();
    }
}

/*
 * Shows a grid of photos to upload, mixing images already on the server with local files picked by
 * the user. size_initial marks how many leading items are remote names and must be kept in step
 * with the data list. Each cell is sized as a square from the screen width, and a delete view on
 * each item reports taps through the item-child click listener.
 */
package com.dallafen.highlevel.ui.personal.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.dl.common.utils.DisplayUtil;
import com.dallafen.highlevel.R;

import java.io.File;

public class UploadPhotoAdapter extends BGARecyclerViewAdapter<String> {

    /**
     * The count of leading items treated as remote names. At the default of 0, every item loads as
     * a local file.
     */
    private int size_initial;

    public UploadPhotoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.common_item_upload_photo);
    }

    public int getSize_initial() {
        return size_initial;
    }

    /**
     * Set this before the data is bound or refreshed, since fillData reads it on every bind.
     */
    public void setSize_initial(int size_initial) {
        this.size_initial = size_initial;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        helper.setItemChildClickListener(R.id.iv_delete);
        ImageView mImageView = helper.getImageView(R.id.img_upload);
        // The adapter's context is cast to Activity, so it must be built from an Activity.
        int width = DisplayUtil.getScreenWidth((Activity) mContext);
        RelativeLayout.LayoutParams prm = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
        // Three squares share the screen width minus 50 dp. For example, on a 1080 px screen where
        // 50 dp is 150 px, each cell is (1080 - 150) / 3 = 310 px on both sides.
        prm.width = (width - DisplayUtil.dp2px(mContext, 50)) / 3;
        prm.height = (width - DisplayUtil.dp2px(mContext, 50)) / 3;
        mImageView.setLayoutParams(prm);
        // Items before size_initial are already uploaded remote images; the rest are local files
        if (position < size_initial) {
            // The item is trimmed and added after a fixed URL prefix. Only remote loads get a
            // placeholder and an error image.
            Glide.with(mContext).load("https://bucket.example/manage/" + model.trim()).asBitmap()
                    .placeholder(R.mipmap.img_place_error)
                    .error(R.mipmap.glide_error_1_1).into(mImageView);
        }else{
            // Items from size_initial onward are used as file paths on the device.
            Glide.with(mContext).load(new File(model)).asBitmap().into(mImageView);
        }
    }
}

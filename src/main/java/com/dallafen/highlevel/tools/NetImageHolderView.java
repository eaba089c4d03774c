/*
 * Banner page holder that loads an image from a string address into a center-cropped rounded
 * image. createView builds the view and keeps it in a field. UpdateUI then hands the string to
 * GlideManager's 16:9 loader, so the two calls must run in that order on the same instance.
 */
package com.dallafen.highlevel.tools;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dl.common.manager.GlideManager;
import com.makeramen.roundedimageview.RoundedImageView;

public class NetImageHolderView implements Holder<String> {

    private RoundedImageView imageView;
    private int radius;

    public NetImageHolderView(int radius) {
        this.radius = radius;
    }

    @Override
    public View createView(Context context) {
        imageView = new RoundedImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (radius != 0) {
            // A radius of 0 skips rounding completely. Otherwise only the top corners are rounded.
            imageView.setCornerRadius(radius, radius, 0, 0);
        }
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, final int position, String data) {
        GlideManager.loadImage16_9(context, data, imageView);
    }

}

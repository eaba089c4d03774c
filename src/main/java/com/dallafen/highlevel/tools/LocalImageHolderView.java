/*
 * Banner page holder that shows a local drawable resource id in a center-cropped rounded image.
 * The banner calls createView, which keeps the view in a field, and then UpdateUI sets the
 * resource on that same view, so UpdateUI needs createView to run first.
 */
package com.dallafen.highlevel.tools;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.makeramen.roundedimageview.RoundedImageView;

public class LocalImageHolderView implements Holder<Integer> {

    private RoundedImageView imageView;
    private int radius;

    public LocalImageHolderView(int radius) {
        this.radius = radius;
    }

    @Override
    public View createView(Context context) {
        imageView = new RoundedImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (radius != 0) {
            // Only the two top corners are rounded. The bottom two stay square.
            imageView.setCornerRadius(radius, radius, 0, 0);
        }
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, final int position, Integer data) {
        imageView.setImageResource(data);
    }

}

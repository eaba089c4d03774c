package com.dallafen.highlevel.listener;

import android.widget.ImageView;

/**
 * Course click inside an order, passing the tapped image.
 */
public interface OrderCourseClickListener {
    void onItemClick(ImageView imageView,int courseId);
}

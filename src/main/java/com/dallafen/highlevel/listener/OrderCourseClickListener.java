package com.dallafen.highlevel.listener;

import android.widget.ImageView;

/**
 * Course click inside an order, passing the tapped image and the order's position.
 */
public interface OrderCourseClickListener {
    void onItemClick(ImageView imageView,int position);
}

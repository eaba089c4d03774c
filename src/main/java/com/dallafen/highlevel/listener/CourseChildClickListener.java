package com.dallafen.highlevel.listener;

import android.widget.ImageView;

/**
 * Click on a course child, with the tapped image and the group position.
 */
public interface CourseChildClickListener {
    void onItemClick(ImageView imageView, int groupPosition, int childPosition);
}

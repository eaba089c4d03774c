package com.dallafen.highlevel.listener;

import android.widget.ImageView;

/**
 * Click on a course child, with the tapped image, the group position and the child position.
 */
public interface CourseChildClickListener {
    void onItemClick(ImageView imageView, int groupPosition, int childPosition);
}

/*
 * Records a view's on-screen position and size so another screen can animate from them, and
 * carries the four values as a Parcelable.
 */
package com.dl.common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * 共享元素动画的起始位置与大小(屏幕坐标)
 */
public class ShareElementBean implements Parcelable {
    public int left;
    public int top;
    public int width;
    public int height;

    public ShareElementBean() {
    }

    /**
     * Uses screen pixels from getLocationOnScreen, so the result can be compared with a view in
     * another window measured the same way. Call it after layout, or width and height are 0.
     */
    public void convertOriginalInfo(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        left = location[0];
        top = location[1];
        width = view.getWidth();
        height = view.getHeight();
    }

    /**
     * Reads the four ints in the order writeToParcel writes them; changing one order without the
     * other swaps the fields.
     */
    protected ShareElementBean(Parcel in) {
        left = in.readInt();
        top = in.readInt();
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(left);
        dest.writeInt(top);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShareElementBean> CREATOR = new Creator<ShareElementBean>() {
        @Override
        public ShareElementBean createFromParcel(Parcel in) {
            return new ShareElementBean(in);
        }

        @Override
        public ShareElementBean[] newArray(int size) {
            return new ShareElementBean[size];
        }
    };
}

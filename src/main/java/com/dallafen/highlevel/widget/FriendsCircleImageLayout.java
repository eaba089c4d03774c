/*
 * Lays out images in a grid: setImageUrls replaces the children with one image view per address,
 * loaded by Glide, and onMeasure and onLayout both derive the same square cell size from the
 * width. Each cell reports its index to the optional click listener.
 */
package com.dallafen.highlevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dallafen.highlevel.R;

import java.util.List;

/**
 * Image grid like a moments post: three square cells per row, 5dp apart.
 */
public class FriendsCircleImageLayout extends ViewGroup {
    private static final int COLUMNS = 3;
    private final int gap;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public FriendsCircleImageLayout(Context context) {
        this(context, null);
    }

    public FriendsCircleImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // At a density of 3 this gives 15 pixels.
        gap = (int) (5 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Replaces all cells; urls must be full addresses.
     */
    public void setImageUrls(List<String> urls) {
        removeAllViews();
        // urls must not be null; an empty list leaves no children and a height of zero.
        for (int i = 0; i < urls.size(); i++) {
            // Copied into a final variable so each click handler reports its own index, not the
            // loop's last one.
            final int position = i;
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
            addView(iv);
            Glide.with(getContext()).load(urls.get(i)).placeholder(R.mipmap.img_place_error).error(R.mipmap.img_place_error).into(iv);
        }
    }

    private int cellSize(int width) {
        // Example: width 1080, no padding and gap 15 give (1080 - 30) / 3 = 350; integer division
        // drops any remainder.
        return (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int count = getChildCount();
        // Rounds up: 7 images give 3 rows.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Three rows of 350 with gap 15 give 1080; no rows give 0.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            // The column is index mod 3 and the row is index div 3: index 4 sits at column 1, row
            // 1, so its left and top are padding + 365.
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}

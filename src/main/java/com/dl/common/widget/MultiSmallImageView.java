/*
 * Shows up to four images in a square box that is MAX_WIDTH wide, loading each one with Glide from
 * a fixed base URL plus the list entry. setList keeps the first four entries, works out the full
 * size and the half size from MAX_WIDTH, builds the shared layout params and then rebuilds the
 * children. onMeasure can replace MAX_WIDTH with the measured width and call setList again. One
 * image uses wrap_content. Two images become side-by-side full-height columns, three put a tall
 * column beside a column of two cells, and four form two columns of two. Each click reports the
 * image's list index to the listener.
 */
package com.dl.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dl.common.R;
import com.dl.common.utils.DisplayUtil;

import java.util.List;

/**
 * 多图处理，处理图片的显示 这里使用的是LinearLayout
 */
public class MultiSmallImageView extends LinearLayout {
    /**
     * Starts at 80dp converted to pixels; setList sizes the cells only while this is positive.
     */
    public int MAX_WIDTH = DisplayUtil.dp2px(getContext(), 80);
    private int pxOneMaxWandH; // 单张图最大允许宽高
    /**
     * Half of MAX_WIDTH, so a 160px box gives 80px cells.
     */
    private int pxMoreWandH = 0;// 多张图的宽高
    private int pxImagePadding = DisplayUtil.dp2px(getContext(), 1);// 图片间的间距

    private int MAX_PER_ROW_COUNT = 2;

    /**
     * Built by initImageLayoutParams; one instance of each is shared by several children.
     */
    private LayoutParams onePicPara;
    private LayoutParams morePara, rowPara,moreParaColumnFirst;

    private List<String> imagesList;

    public MultiSmallImageView(Context context) {
        super(context);
    }

    public MultiSmallImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private OnItemClickListener mOnItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setList(List<String> lists) throws IllegalArgumentException {

        if (lists == null) {
            throw new IllegalArgumentException("imageList is null...");
        }
        // Entries past the fourth are dropped; subList returns a view of the caller's list, not a
        // copy.
        if (lists.size() > 4) {  //最多加载4个
            imagesList = lists.subList(0, 4);
        } else {
            imagesList = lists;
        }
        // With no usable width the layout params are left unbuilt, and initView then adds only a
        // placeholder.
        if (MAX_WIDTH > 0) {
            pxMoreWandH = (MAX_WIDTH ) / 2;
            pxOneMaxWandH = MAX_WIDTH;
            initImageLayoutParams();
        }
        initView();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This only runs while MAX_WIDTH is still 0, so the list is rebuilt once, when the first
        // EXACTLY or AT_MOST measure arrives.
        if (MAX_WIDTH == 0) {
            int width = measureWidth(widthMeasureSpec);
            if (width > 0) {
                MAX_WIDTH = width;
                if (imagesList != null && imagesList.size() > 0) {
                    // imagesList already holds four entries or fewer, so this call only re-derives
                    // the sizes and rebuilds the children for the new width.
                    setList(imagesList);
                }
            }
        }
        // Runs after any rebuild, so the children just added are measured in this same pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    /**
     * EXACTLY returns the given size and AT_MOST takes all the room it allows; UNSPECIFIED
     * returns 0.
     */
    private int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        }
        return result;
    }

    private void initImageLayoutParams() {
        int wrap = LayoutParams.WRAP_CONTENT;
        int match = LayoutParams.MATCH_PARENT;
        onePicPara = new LayoutParams(wrap, wrap);
        // Each half is 0.5dp narrower so two columns plus a 1dp divider fit in MAX_WIDTH: (80px -
        // 0.5dp) × 2 + 1dp = 160px.
        moreParaColumnFirst = new LayoutParams(pxMoreWandH - DisplayUtil.dp2px(getContext(), 0.5f), pxOneMaxWandH);
        morePara = new LayoutParams(pxMoreWandH - DisplayUtil.dp2px(getContext(), 0.5f), pxMoreWandH - DisplayUtil.dp2px(getContext(), 0.5f));
        // Full width and wrapping in height.
        rowPara = new LayoutParams(match, wrap);
    }

    private void initView() {
        // Clears the old children first so repeated setList calls do not stack images.
        this.removeAllViews();
        if (MAX_WIDTH == 0) {
            // An empty placeholder stands in until onMeasure supplies a width and calls setList
            // again.
            addView(new View(getContext()));
            return;
        }
        // An empty list leaves the view with no children.
        if (imagesList == null || imagesList.size() == 0) {
            return;
        }
        if (imagesList.size() == 1) {
            addView(createImageView(0, 1));
        } else {
            int allCount = imagesList.size();
            switch (allCount) {
                case 2:
                    this.setOrientation(HORIZONTAL);
                    addView(createImageView(0, 2));

                    // 加入一个 分割线
                    View view = new View(getContext());
                    // Here the divider is one pixel wide, while the three- and four-image cases
                    // use 1dp.
                    view.setLayoutParams(new LayoutParams(1, pxOneMaxWandH));
                    addView(view);
                    addView(createImageView(1, 2));
                    break;
                case 3:
                    this.setOrientation(HORIZONTAL);
                    addView(createImageView(0, 3));

                    // 加入一个 分割线
                    View view2 = new View(getContext());
                    view2.setLayoutParams(new LayoutParams(DisplayUtil.dp2px(getContext(), 1), pxOneMaxWandH));
                    addView(view2);


                    // Right column sized like a full-height image, holding two square cells split
                    // by a 1dp horizontal divider.
                    LinearLayout rowLL = new LinearLayout(getContext());
                    rowLL.setOrientation(VERTICAL);
                    rowLL.setLayoutParams(moreParaColumnFirst);
                    addView(rowLL);

                    rowLL.addView(createImageView(1, 3));

                    // 加入一个 分割线
                    View view3 = new View(getContext());
                    // Same width as the cells above and below it, 1dp tall.
                    view3.setLayoutParams(new LayoutParams(pxMoreWandH - DisplayUtil.dp2px(getContext(), 0.5f), DisplayUtil.dp2px(getContext(), 1)));
                    rowLL.addView(view3);
                    rowLL.addView(createImageView(2, 3));


                    break;
                case 4:
                    this.setOrientation(HORIZONTAL);
                    // 左列
                    LinearLayout leftRowLL = new LinearLayout(getContext());
                    leftRowLL.setOrientation(VERTICAL);
                    leftRowLL.setLayoutParams(moreParaColumnFirst);
                    addView(leftRowLL);

                    // 加入一个 分割线
                    View view4 = new View(getContext());
                    view4.setLayoutParams(new LayoutParams(DisplayUtil.dp2px(getContext(), 1), pxOneMaxWandH));
                    addView(view4);

                    // 右列
                    LinearLayout rightRowLL = new LinearLayout(getContext());
                    rightRowLL.setOrientation(VERTICAL);
                    rightRowLL.setLayoutParams(moreParaColumnFirst);
                    addView(rightRowLL);

                    // Images 0 and 1 fill the left column from top to bottom, and 2 and 3 fill the
                    // right column.
                    leftRowLL.addView(createImageView(0, 4));
                    // 加入一个 分割线
                    View view5 = new View(getContext());
                    view5.setLayoutParams(new LayoutParams(pxMoreWandH - DisplayUtil.dp2px(getContext(), 0.5f), DisplayUtil.dp2px(getContext(), 1)));
                    leftRowLL.addView(view5);
                    leftRowLL.addView(createImageView(1, 4));

                    rightRowLL.addView(createImageView(2, 4));

                    // 加入一个 分割线
                    View view6 = new View(getContext());
                    view6.setLayoutParams(new LayoutParams(pxMoreWandH - DisplayUtil.dp2px(getContext(), 0.5f), DisplayUtil.dp2px(getContext(), 1)));
                    rightRowLL.addView(view6);

                    rightRowLL.addView(createImageView(3, 4));

                    break;
                default:
                    this.setOrientation(VERTICAL);
                    int rowCount = (allCount / MAX_PER_ROW_COUNT) + ((allCount % MAX_PER_ROW_COUNT > 0) ? 1 : 0); // 计算行数
                    for (int rowCursor = 0; rowCursor < rowCount; rowCursor++) {
                        LinearLayout layout = new LinearLayout(getContext());
                        layout.setOrientation(HORIZONTAL);
                        layout.setLayoutParams(rowPara);
                        if (rowCursor != 0) {
                            layout.setPadding(0, pxImagePadding, 0, 0);	// 上层多一个Padding
                        }

                        int columnCount = (allCount % MAX_PER_ROW_COUNT == 0) ? MAX_PER_ROW_COUNT : (allCount % MAX_PER_ROW_COUNT);	// 每行的列数

                        if (rowCursor != (rowCount - 1)) {	// 如果不是最后一行
                            columnCount = MAX_PER_ROW_COUNT;
                        }
                        addView(layout);
                        int rowOffset = rowCursor * MAX_PER_ROW_COUNT; // 行偏移
                        for (int columnCursor = 0; columnCursor < columnCount; columnCursor++) {
                            int position = columnCursor + rowOffset; // 单个View的位置
                            layout.addView(createImageView(position, 4));
                        }

                    }
                    break;
            }
        }
    }

    /**
     * 创建一个ImageView
     */
    private ImageView createImageView(int position, int allCount) {
        // position must be a valid index into imagesList; the entry is used as a path relative to
        // the base URL.
        String url = imagesList.get(position);
        ImageView imageView = new ImageView(getContext());
        if (allCount > 1) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // allCount picks the size: with two images every image is a full-height column, with
            // three only position 0 is, and the rest are square half cells.
            switch (allCount) {
                case 2:
                    imageView.setLayoutParams(moreParaColumnFirst);
                    break;
                case 3:
                    if(position == 0){
                        imageView.setLayoutParams(moreParaColumnFirst);

                    }else{
                        imageView.setLayoutParams(morePara);

                    }
                    break;
                case 4:
                    imageView.setLayoutParams(morePara);
                    break;
                default:
                    break;
            }
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            int expectW = 0;
            int expectH = 0;
            if (expectW == 0 || expectH == 0) {//未给出图片尺寸则采用默认单张图长宽
                imageView.setLayoutParams(onePicPara);
            } else {
                float expectRatio = (float) expectH / expectW; //期望长宽比
                int actualW;
                int actualH;
                if (expectW > pxOneMaxWandH) {	// 宽度大于最大宽度
                    actualW = pxOneMaxWandH;
                    actualH = (int) (actualW * expectRatio);
                } else if (expectW < pxMoreWandH) {	// 修正后宽度小于最小宽度
                    actualW = pxMoreWandH;
                    actualH = (int) (actualW * expectRatio);

                } else {	// 不需要修正
                    actualW = expectW;
                    actualH = expectH;

                }
                imageView.setLayoutParams(new LayoutParams(actualW, actualH));
            }
        }

        // The id comes from the entry's hash, so two equal entries get the same id.
        imageView.setId(url.hashCode());
        // The listener keeps this position, so a click reports the index into imagesList.
        imageView.setOnClickListener(new ImageOnClickListener(position));
        // The gray background shows until Glide sets the image.
        imageView.setBackgroundColor(getResources().getColor(R.color.grayF5));
        // Images are stored in Glide's disk cache, and the error drawable is shown when loading
        // fails.
        Glide.with(getContext())
                .load("https://storage.example/manage/" + url)
                .error(R.mipmap.glide_error_1_1)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
        return imageView;
    }




    private class ImageOnClickListener implements View.OnClickListener {
        private int position;

        public ImageOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // mOnItemClickListener is read when the click happens, so a listener set after setList
            // still receives it; clicks are ignored while it is null.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }

        }
    }
}

// Stand-in for cn.bingoogolapple.baseadapter.BGADivider (BGABaseAdapter): a coloured gap between rows
// (none before the first row), only the factory and setters the app uses.
package cn.bingoogolapple.baseadapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BGADivider extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private int mSizeDp = 1;
    private int mMarginDp;

    private BGADivider() {
        mPaint.setColor(0xFFE4E4E4);
    }

    public static BGADivider newShapeDivider() {
        return new BGADivider();
    }

    public BGADivider setSizeDp(int sizeDp) {
        mSizeDp = sizeDp;
        return this;
    }

    /**
     * 形状分隔线直接使用该颜色（isSrcTop 只影响原库对图片分隔线的着色方式）
     */
    public BGADivider setColor(int color, boolean isSrcTop) {
        mPaint.setColor(color);
        return this;
    }

    public BGADivider setBothMarginDp(int marginDp) {
        mMarginDp = marginDp;
        return this;
    }

    private int px(RecyclerView parent, int dp) {
        return Math.round(dp * parent.getResources().getDisplayMetrics().density);
    }

    private static boolean isHorizontal(RecyclerView parent) {
        return parent.getLayoutManager() != null && parent.getLayoutManager().canScrollHorizontally();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) < 1) {
            outRect.set(0, 0, 0, 0);
        } else if (isHorizontal(parent)) {
            outRect.set(px(parent, mSizeDp), 0, 0, 0);
        } else {
            outRect.set(0, px(parent, mSizeDp), 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int size = px(parent, mSizeDp);
        int margin = px(parent, mMarginDp);
        boolean horizontal = isHorizontal(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) < 1) {
                continue;
            }
            if (horizontal) {
                int right = (int) (child.getLeft() + child.getTranslationX());
                c.drawRect(right - size, parent.getPaddingTop() + margin, right,
                        parent.getHeight() - parent.getPaddingBottom() - margin, mPaint);
            } else {
                int bottom = (int) (child.getTop() + child.getTranslationY());
                c.drawRect(parent.getPaddingLeft() + margin, bottom - size,
                        parent.getWidth() - parent.getPaddingRight() - margin, bottom, mPaint);
            }
        }
    }
}

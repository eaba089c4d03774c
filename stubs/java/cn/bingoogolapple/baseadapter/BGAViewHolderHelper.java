// Stand-in for cn.bingoogolapple.baseadapter.BGAViewHolderHelper (BGABaseAdapter), only the members the app uses.
package cn.bingoogolapple.baseadapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BGAViewHolderHelper {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final BGARecyclerViewHolder mHolder;

    BGAViewHolderHelper(BGARecyclerViewHolder holder) {
        mHolder = holder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mHolder.itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public BGAViewHolderHelper setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
        return this;
    }

    public BGAViewHolderHelper setTextColor(int viewId, int color) {
        getTextView(viewId).setTextColor(color);
        return this;
    }

    /**
     * 点击该子控件时回调适配器的 BGAOnItemChildClickListener
     */
    public void setItemChildClickListener(int viewId) {
        getView(viewId).setOnClickListener(v -> {
            BGARecyclerViewAdapter<?> adapter = mHolder.mAdapter;
            int position = mHolder.getAdapterPosition();
            if (adapter.mOnItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
                adapter.mOnItemChildClickListener.onItemChildClick(adapter.mRecyclerView, v, position);
            }
        });
    }
}

// Stand-in for cn.bingoogolapple.baseadapter.BGARecyclerViewHolder (BGABaseAdapter).
package cn.bingoogolapple.baseadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BGARecyclerViewHolder extends RecyclerView.ViewHolder {
    final BGARecyclerViewAdapter<?> mAdapter;
    final BGAViewHolderHelper mHelper;

    BGARecyclerViewHolder(BGARecyclerViewAdapter<?> adapter, View itemView) {
        super(itemView);
        mAdapter = adapter;
        mHelper = new BGAViewHolderHelper(this);
        itemView.setOnClickListener(v -> {
            int position = getAdapterPosition();
            if (adapter.mOnRVItemClickListener != null && position != RecyclerView.NO_POSITION) {
                adapter.mOnRVItemClickListener.onRVItemClick(adapter.mRecyclerView, v, position);
            }
        });
    }
}

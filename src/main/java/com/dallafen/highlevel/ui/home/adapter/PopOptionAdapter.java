/*
 * Lists sort groups, each with a title and a nested PopItemAdapter of its categories, and tracks
 * one selection across all groups as a pair of group index and child index. A tap on a child
 * stores the pair, refreshes every group so only one group shows a highlight, and reports the pair
 * to the SortListener.
 */
package com.dallafen.highlevel.ui.home.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dallafen.highlevel.R;
import com.dallafen.highlevel.listener.SortListener;
import com.dallafen.highlevel.ui.home.bean.HomeSortBean;

public class PopOptionAdapter extends BGARecyclerViewAdapter<HomeSortBean> {

    private int mPosition = -1; //第几组
    private int mChildPostion = -1; //第几个

    private SortListener sortListener;
    public PopOptionAdapter(RecyclerView recyclerView,SortListener sortListener) {
        super(recyclerView, R.layout.home_course_center_pop_item);
        this.sortListener = sortListener;
    }

    public int getmPosition() {
        return mPosition;
    }

    public int getmChildPostion() {
        return mChildPostion;
    }

    /**
     * Both indices are set together and the whole list refreshed; passing -1 and -1 clears the
     * selection.
     */
    public void setmPosition(int mPosition,int mChildPostion) {
        this.mPosition = mPosition;
        this.mChildPostion = mChildPostion;
        notifyDataSetChanged();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HomeSortBean model) {
        helper.setText(R.id.tv_name,model.getCategory().getCategoryName());
        // Only the selected group's title takes the main colour; all others are reset to black on
        // each bind.
        helper.setTextColor(R.id.tv_name,mPosition==position? ContextCompat.getColor(mContext,R.color.text_main_color): ContextCompat.getColor(mContext, R.color.text_common_black));

        RecyclerView recyclerView = helper.getView(R.id.item_recycler);

        // Each bind creates a new inner adapter, so the inner highlight comes only from mPosition
        // and mChildPostion, never from an earlier inner adapter.
        PopItemAdapter itemAdapter = new PopItemAdapter(recyclerView);
        recyclerView.setAdapter(itemAdapter);

        // Only the selected group passes its child index down; others get -1. With mPosition 1 and
        // mChildPostion 2, group 1 highlights child 2 and group 0 highlights nothing.
        if(position == mPosition){
            itemAdapter.setmPosition(mChildPostion);
        }else{
            itemAdapter.setmPosition(-1);
        }
        itemAdapter.setData(model.getCategoryList());
        itemAdapter.setOnRVItemClickListener((parent, itemView, childPosition) -> {
            // The selection is stored and a refresh requested before onSortClick runs, so the
            // listener sees the adapter already holding the new pair.
            setmPosition(position,childPosition);
            sortListener.onSortClick(position,childPosition);
        });

    }
}

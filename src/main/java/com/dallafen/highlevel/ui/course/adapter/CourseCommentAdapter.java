/*
 * Binds each course comment row: the commenter's avatar and nickname from the nested user details,
 * the creation date reformatted, a star rating and the comment text.
 */
package com.dallafen.highlevel.ui.course.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.github.ornolfr.ratingview.RatingView;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.course.bean.CourseCommentBean;

public class CourseCommentAdapter extends BGARecyclerViewAdapter<CourseCommentBean> {
    public CourseCommentAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.course_comment_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CourseCommentBean model) {
        GlideManager.loadHead(mContext, model.getUserDetails().getAvatar(), helper.getImageView(R.id.iv_user));
        helper.setText(R.id.tv_user_name, model.getUserDetails().getNickName());
        // The stored time is parsed with the full yyyy-MM-dd HH:mm:ss pattern and rewritten as
        // yyyy.MM.dd, so the row shows only the day, with dots and no clock time.
        helper.setText(R.id.tv_date, TimeUtil.timeFormat(model.getCreatedDate(), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd"));
        RatingView ratingView = helper.getView(R.id.rating_view);
        // A null or empty star string gives zero stars. Otherwise the string is parsed as a float,
        // so "4.5" sets four and a half stars.
        if (TextUtils.isEmpty(model.getStar())) {
            ratingView.setRating(0);
        } else {
            ratingView.setRating(Float.parseFloat(model.getStar()));
        }
        helper.setText(R.id.tv_content, model.getContent());
    }
}

/*
 * Binds the many views of a CourseDetailActivity by id into its fields. It routes clicks on three
 * views, rl_left, rl_right and tv_all, to the activity's onViewClicked, passing the clicked view
 * along. The constructor fills fields in a fixed order and stops at the first missing or mistyped
 * view with IllegalStateException, leaving the later fields unset. unbind reverses the work: it
 * nulls every bound field, detaches the three listeners, drops the views kept for that purpose and
 * throws if called again.
 */
package com.dallafen.highlevel.ui.course.detail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallafen.highlevel.R;
import com.github.ornolfr.ratingview.RatingView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  /**
   * Holds the rl_left view only so that unbind can clear its click listener; the activity has no
   * field for it.
   */
  private View viewRlLeft;

  /**
   * Kept for rl_right, for the same reason as viewRlLeft.
   */
  private View viewRlRight;

  /**
   * Unlike the other two, tv_all is also stored on the activity as tvAll; this copy serves unbind.
   */
  private View viewTvAll;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    // Keeping target lets unbind reach the activity later, and its null value doubles as the
    // "already unbound" flag.
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view is not of the requested class, e.g. a LinearLayout where a TextView is expected.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ivTeacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'ivTeacher'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // llTitle is bound as a RelativeLayout despite its ll prefix; the class passed here must match
    // the layout, or the type check fails.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPersonCount = Utils.findRequiredViewAsType(source, R.id.tv_person_count, "field 'tvPersonCount'", TextView.class);
    target.tagRecycler = Utils.findRequiredViewAsType(source, R.id.tag_recycler, "field 'tagRecycler'", RecyclerView.class);
    target.teacherRecycler = Utils.findRequiredViewAsType(source, R.id.teacher_recycler, "field 'teacherRecycler'", RecyclerView.class);
    // findRequiredView with no class returns a plain View, so no type check is made for
    // viewHeight.
    target.viewHeight = Utils.findRequiredView(source, R.id.view_height, "field 'viewHeight'");
    target.bottomLayoutBuy = Utils.findRequiredViewAsType(source, R.id.bottom_layout_buy, "field 'bottomLayoutBuy'", LinearLayout.class);
    target.bottomLayoutUnbuy = Utils.findRequiredViewAsType(source, R.id.bottom_layout_unbuy, "field 'bottomLayoutUnbuy'", LinearLayout.class);
    target.tvOriginPriceBottom = Utils.findRequiredViewAsType(source, R.id.tv_origin_price_bottom, "field 'tvOriginPriceBottom'", TextView.class);
    target.tvPriceBottom = Utils.findRequiredViewAsType(source, R.id.tv_price_bottom, "field 'tvPriceBottom'", TextView.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", LinearLayout.class);
    target.scheduleRecycler = Utils.findRequiredViewAsType(source, R.id.schedule_recycler, "field 'scheduleRecycler'", RecyclerView.class);
    target.recommendRecycler = Utils.findRequiredViewAsType(source, R.id.recommend_recycler, "field 'recommendRecycler'", RecyclerView.class);
    target.tvRecommendName = Utils.findRequiredViewAsType(source, R.id.tv_recommend_name, "field 'tvRecommendName'", TextView.class);
    target.tvRecommendBuy = Utils.findRequiredViewAsType(source, R.id.tv_recommend_buy, "field 'tvRecommendBuy'", TextView.class);
    // emptyLayout is requested as a TextView, so the empty_layout id must name a TextView or a
    // subclass of it.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", TextView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", RelativeLayout.class);
    target.tvAllComment = Utils.findRequiredViewAsType(source, R.id.tv_all_comment, "field 'tvAllComment'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvEmptyComment = Utils.findRequiredViewAsType(source, R.id.tv_empty_comment, "field 'tvEmptyComment'", TextView.class);
    target.layoutHalfBuy = Utils.findRequiredViewAsType(source, R.id.layout_half_buy, "field 'layoutHalfBuy'", LinearLayout.class);
    target.buyLastLayout = Utils.findRequiredViewAsType(source, R.id.buy_last_layout, "field 'buyLastLayout'", LinearLayout.class);
    target.tvTotalChapter = Utils.findRequiredViewAsType(source, R.id.tv_total_chapter, "field 'tvTotalChapter'", TextView.class);
    target.tvCurrentChapter = Utils.findRequiredViewAsType(source, R.id.tv_current_chapter, "field 'tvCurrentChapter'", TextView.class);
    target.ratingView = Utils.findRequiredViewAsType(source, R.id.rating_view, "field 'ratingView'", RatingView.class);
    target.tvIsBuy = Utils.findRequiredViewAsType(source, R.id.tv_is_buy, "field 'tvIsBuy'", TextView.class);
    target.tvActionBuy = Utils.findRequiredViewAsType(source, R.id.tv_action_buy, "field 'tvActionBuy'", TextView.class);
    target.tvActionLearn = Utils.findRequiredViewAsType(source, R.id.tv_action_learn, "field 'tvActionLearn'", TextView.class);
    target.tvTimeInfo = Utils.findRequiredViewAsType(source, R.id.tv_time_info, "field 'tvTimeInfo'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    // For rl_left and rl_right only a listener is attached. The quoted text names the method for
    // the error message, since no field is set.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 gives onViewClicked the clicked view, the only way to tell which of the three
        // views fired, since all three share this one method.
        target.onViewClicked(p0);
      }
    });
    // Reuses the local view variable; the previous view is already saved in viewRlLeft, so nothing
    // is lost.
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onViewClicked'");
    viewRlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_all is both a field and a click source: it is found once as a View, then type-checked as
    // a TextView for tvAll and kept in viewTvAll for unbind.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    // All three listeners are debouncing, so a second tap that arrives before the first one's
    // re-enable has run is dropped rather than delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.scrollView = null;
    target.ivTeacher = null;
    target.webView = null;
    target.refreshLayout = null;
    target.llTitle = null;
    target.llContent = null;
    target.tvTitleName = null;
    target.tvTitle = null;
    target.tvSubject = null;
    target.tvPrice = null;
    target.tvPersonCount = null;
    target.tagRecycler = null;
    target.teacherRecycler = null;
    target.viewHeight = null;
    target.bottomLayoutBuy = null;
    target.bottomLayoutUnbuy = null;
    target.tvOriginPriceBottom = null;
    target.tvPriceBottom = null;
    target.layoutPrice = null;
    target.scheduleRecycler = null;
    // tvAll is cleared along with the other fields, while its view's listener is removed below
    // through viewTvAll.
    target.tvAll = null;
    target.recommendRecycler = null;
    target.tvRecommendName = null;
    target.tvRecommendBuy = null;
    target.emptyLayout = null;
    target.commentLayout = null;
    target.layoutComment = null;
    target.tvAllComment = null;
    target.ivUser = null;
    target.tvUserName = null;
    target.tvDate = null;
    target.tvContent = null;
    target.tvEmptyComment = null;
    target.layoutHalfBuy = null;
    target.buyLastLayout = null;
    target.tvTotalChapter = null;
    target.tvCurrentChapter = null;
    target.ratingView = null;
    target.tvIsBuy = null;
    target.tvActionBuy = null;
    target.tvActionLearn = null;
    target.tvTimeInfo = null;
    target.tvCommentCount = null;
    target.tvCommentTitle = null;

    // Each listener is removed before its view reference is dropped. The listeners hold the final
    // target, so leaving them attached would keep the activity reachable from these views.
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;

    viewRlRight.setOnClickListener(null);
    viewRlRight = null;

    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
  }
}

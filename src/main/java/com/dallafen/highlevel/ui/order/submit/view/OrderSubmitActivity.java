/*
 * Lets the user buy a series whole, or one course whole, by a single chapter or by a single
 * section; shows the price of the current choice; and posts that choice as a JSON order. init
 * picks the series or course path from the intent. For a course, initSchedule fills the chapter
 * list and wires the two pick listeners, then selectType sets the mode and resets both picks and
 * the price. buyType and the two adapters' picked positions are the shared state that submit reads
 * to build its map. A successful create opens the pay screen.
 */
package com.dallafen.highlevel.ui.order.submit.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.constant.Params;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.course.bean.ChapterBean;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.bean.ScheduleCourseBean;
import com.dallafen.highlevel.ui.course.bean.SectionBean;
import com.dallafen.highlevel.ui.course.bean.SeriesCourseBean;
import com.dallafen.highlevel.ui.order.adapter.OrderSubmitChapterAdapter;
import com.dallafen.highlevel.ui.order.adapter.OrderSubmitCourseAdapter;
import com.dallafen.highlevel.ui.order.adapter.OrderSubmitSectionAdapter;
import com.dallafen.highlevel.ui.order.bean.OrderBean;
import com.dallafen.highlevel.ui.order.pay.view.OrderPayActivity;
import com.dallafen.highlevel.ui.order.submit.contract.IOrderSubmitContract;
import com.dallafen.highlevel.ui.order.submit.presenter.OrderSubmitPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提交订单: a series is bought whole; a course is bought whole, by chapter or by section.
 * Extras: "course" (CourseBean), or "type" = 1 with "bean" (SeriesCourseBean).
 */
public class OrderSubmitActivity extends BaseMvpActivity<IOrderSubmitContract.View, IOrderSubmitContract.Presenter> implements IOrderSubmitContract.View {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    @BindView(R.id.layout_buy_type)
    LinearLayout layoutBuyType;
    @BindView(R.id.tv_type_course)
    TextView tvTypeCourse;
    @BindView(R.id.tv_type_chapter)
    TextView tvTypeChapter;
    @BindView(R.id.tv_type_section)
    TextView tvTypeSection;
    @BindView(R.id.rv_chapter)
    RecyclerView rvChapter;
    @BindView(R.id.rv_section)
    RecyclerView rvSection;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * init sets exactly one of these two: mSeriesBean on the series path, mCourseBean otherwise.
     * submit chooses its branch by whether mSeriesBean is non-null.
     */
    private CourseBean mCourseBean;
    private SeriesCourseBean mSeriesBean;
    /**
     * Row i of the chapter list is scheduleData entry i, which lets submit map a picked chapter
     * row back to its chapter.
     */
    private List<ScheduleCourseBean> scheduleData;
    /**
     * The two adapters are created only on the course path and stay null for a series, so
     * selectType must not run there. Hiding layoutBuyType keeps its buttons out of reach.
     */
    private OrderSubmitChapterAdapter chapterAdapter;
    private OrderSubmitSectionAdapter sectionAdapter;
    /**
     * One of Params.TYPE_BUY_*.
     */
    private String buyType;

    @Override
    public int getContentViewId() {
        return R.layout.order_submit_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("提交订单");
        OrderSubmitCourseAdapter courseAdapter = new OrderSubmitCourseAdapter(rvCourse);
        setList(rvCourse, courseAdapter);
        //1代表系列课程
        if (getIntent().getIntExtra("type", 0) == 1) {
            // The extra must be present. With null, the next line throws NullPointerException.
            mSeriesBean = (SeriesCourseBean) getIntent().getSerializableExtra("bean");
            courseAdapter.setData(mSeriesBean.getCourseInfoList());
            toGONE(layoutBuyType);
            // A series keeps this type for good, and the chapter and section paths are never
            // entered.
            buyType = Params.TYPE_BUY_COMBINATION;
            showPrice(price(mSeriesBean.getRetailPrice(), mSeriesBean.getCounterPrice()));
        } else {
            mCourseBean = (CourseBean) getIntent().getSerializableExtra("course");
            courseAdapter.setData(Collections.singletonList(mCourseBean));
            // A null schedule becomes an empty list, so the chapter list shows no rows instead of
            // failing in initSchedule's loop.
            scheduleData = mCourseBean.getScheduleBean() == null ? new ArrayList<>() : mCourseBean.getScheduleBean();
            // This must run before selectType, which resets the picked positions on both adapters
            // created here.
            initSchedule();
            // A course with bought parts can only be completed chapter by chapter or section by
            // section.
            if (mCourseBean.isBuy()) {
                toGONE(tvTypeCourse);
                selectType(Params.TYPE_BUY_CHAPTER);
            } else {
                selectType(Params.TYPE_BUY_COURSE);
            }
        }
    }

    /**
     * Nested scrolling is turned off so the list does not scroll on its own inside a scrolling
     * parent.
     */
    private void setList(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    private void initSchedule() {
        chapterAdapter = new OrderSubmitChapterAdapter(rvChapter);
        setList(rvChapter, chapterAdapter);
        sectionAdapter = new OrderSubmitSectionAdapter(rvSection);
        setList(rvSection, sectionAdapter);
        // The chapter listener below captures this list. It holds the chapters as built here, so
        // later changes to scheduleData do not reach it.
        List<ChapterBean> chapters = new ArrayList<>();
        for (ScheduleCourseBean bean : scheduleData) {
            chapters.add(bean.getChapter());
        }
        chapterAdapter.setData(chapters);

        // In chapter mode a tap picks the chapter to buy; in section mode it lists that chapter's
        // sections, numbered from 1.
        chapterAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // In chapter mode, a bought chapter is refused with a warning toast, and the current
            // pick and price stay as they were.
            if (Params.TYPE_BUY_CHAPTER.equals(buyType)) {
                if (chapters.get(position).isBuy()) {
                    ToastUtil.warn("该章节已购买");
                    return;
                }
                chapterAdapter.setmPosition(position);
                showPrice(chapters.get(position).getCounterPrice());
            } else {
                // In section mode, the tapped chapter is marked and its sections replace the
                // section list with nothing picked. The price drops to 0 until a section is
                // chosen.
                chapterAdapter.setmPosition(position);
                // The loop below iterates this directly, so a chapter's section list must not be
                // null.
                List<SectionBean> sections = scheduleData.get(position).getListSection();
                for (SectionBean section : sections) {
                    section.setParentPosition(position + 1);
                }
                sectionAdapter.setmPosition(-1);
                sectionAdapter.setData(sections);
                toVisible(rvSection);
                showPrice(0);
            }
        });
        sectionAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // Reads the adapter's current data, so position refers to the sections of the chapter
            // last tapped in section mode.
            SectionBean section = sectionAdapter.getData().get(position);
            if (section.isBuy()) {
                ToastUtil.warn("该课节已购买");
                return;
            }
            sectionAdapter.setmPosition(position);
            showPrice(section.getCounterPrice());
        });
    }

    /**
     * Every mode switch clears both picks and hides the section list, so a pick made in one mode
     * never carries into another mode's submit.
     */
    private void selectType(String type) {
        buyType = type;
        tvTypeCourse.setSelected(Params.TYPE_BUY_COURSE.equals(type));
        tvTypeChapter.setSelected(Params.TYPE_BUY_CHAPTER.equals(type));
        tvTypeSection.setSelected(Params.TYPE_BUY_SECTION.equals(type));
        // The selected flag set above decides both the background and the text color of each of
        // the three buttons.
        for (TextView tv : new TextView[]{tvTypeCourse, tvTypeChapter, tvTypeSection}) {
            tv.setBackgroundResource(tv.isSelected() ? R.drawable.rec_main_color_r99 : R.drawable.rec_gray_99);
            tv.setTextColor(color(tv.isSelected() ? R.color.white : R.color.text_common_black));
        }
        chapterAdapter.setmPosition(-1);
        sectionAdapter.setmPosition(-1);
        toGONE(rvSection);
        // Course mode hides the chapters and shows the full course price. Chapter and section
        // modes show 0 until a pick is made.
        if (Params.TYPE_BUY_COURSE.equals(type)) {
            toGONE(rvChapter);
            showPrice(price(mCourseBean.getRetailPrice(), mCourseBean.getCounterPrice()));
        } else {
            toVisible(rvChapter);
            showPrice(0);
        }
    }

    /**
     * A positive retail price is the sale price, as on the detail screens.
     */
    private double price(double retailPrice, double counterPrice) {
        // For example, retail 0 with counter 199 gives 199, and retail 99 with counter 199 gives
        // 99. A negative retail price also falls back to the counter price.
        return retailPrice > 0 ? retailPrice : counterPrice;
    }

    private void showPrice(double price) {
        // The double is turned into text by concatenation before DataUtil formats it, so 199
        // arrives as "199.0".
        tvPrice.setText("¥" + DataUtil.format2Decimals(price + ""));
    }

    @Override
    public IOrderSubmitContract.Presenter createPresenter() {
        return new OrderSubmitPresenter();
    }

    @Override
    public IOrderSubmitContract.View createView() {
        return this;
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        mSwipeBackHelper.backward();
    }

    @OnClick({R.id.tv_type_course, R.id.tv_type_chapter, R.id.tv_type_section, R.id.action_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type_course:
                selectType(Params.TYPE_BUY_COURSE);
                break;
            case R.id.tv_type_chapter:
                selectType(Params.TYPE_BUY_CHAPTER);
                break;
            case R.id.tv_type_section:
                selectType(Params.TYPE_BUY_SECTION);
                break;
            case R.id.action_submit:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Every order carries userId and orderType plus the ids its mode needs. A course bought whole
     * sends only courseId beyond those two. The map is sent to the server as JSON text built by
     * Gson.
     */
    private void submit() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", UserInfoUtils.getUid(mActivity));
        map.put("orderType", buyType);
        if (mSeriesBean != null) {
            map.put("combinationCourseId", mSeriesBean.getCombinationCourseId());
        } else {
            map.put("courseId", mCourseBean.getCourseId());
            if (Params.TYPE_BUY_CHAPTER.equals(buyType)) {
                // -1 means nothing is picked, the value selectType sets. The order is not sent and
                // a warning toast is shown instead.
                if (chapterAdapter.getmPosition() == -1) {
                    ToastUtil.warn("请选择章节");
                    return;
                }
                // The adapter's data is the chapter list built in initSchedule, so the picked row
                // maps straight to its chapter id.
                map.put("chapterId", chapterAdapter.getData().get(chapterAdapter.getmPosition()).getChapterId());
            } else if (Params.TYPE_BUY_SECTION.equals(buyType)) {
                if (sectionAdapter.getmPosition() == -1) {
                    ToastUtil.warn("请选择课节");
                    return;
                }
                // A section can only be picked after a chapter tap in section mode, and that tap
                // sets the chapter position. So this position is set here and indexes
                // scheduleData.
                map.put("chapterId", scheduleData.get(chapterAdapter.getmPosition()).getChapter().getChapterId());
                map.put("sectionId", sectionAdapter.getData().get(sectionAdapter.getmPosition()).getSectionId());
            }
        }
        mPresenter.createOrder(DataUtil.toRequestBodyOfText(new Gson().toJson(map)));
    }

    /**
     * The pay screen takes over; when it closes it tells the detail screens to refresh.
     */
    @Override
    public void createSuccess(OrderBean orderBean) {
        // The created order is handed to the pay screen under the "order" extra.
        Intent intent = new Intent(mActivity, OrderPayActivity.class);
        intent.putExtra("order", orderBean);
        mSwipeBackHelper.forwardAndFinish(intent);
    }
}

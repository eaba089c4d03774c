/*
 * Lists orders. Each row counts down what is left of a 30-minute payment window and shows the
 * price, the course name and cover, and either the course times and teachers or a series label.
 * setData swaps in the list and redraws it. onBindViewHolder fills a row from the bean at its
 * position and starts a CountDownTimer that writes mm:ss into the row's clock every second. The
 * timers are also kept in countDownMap so that cancelAllTimers can stop them; until then they run
 * until they finish.
 */
package com.dallafen.highlevel.ui.order.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.TimeUtil;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.listener.OrderClickListener;
import com.dallafen.highlevel.ui.order.bean.OrderBean;

import java.util.List;

public class ClockAdapter extends RecyclerView.Adapter<ClockAdapter.ClockViewHolder> {

    private Context mContext;
    /**
     * Null until setData is called; getItemCount returns 0 meanwhile.
     */
    private List<OrderBean> data;
    /**
     * Optional; row clicks do nothing while it is null.
     */
    private OrderClickListener clickListener;
    //倒计时的集合
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    public ClockAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Returns the list the adapter holds, not a copy.
     */
    public List<OrderBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list as is and redraws every row.
     */
    public void setData(List<OrderBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    @Override
    public ClockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_clock_item_layout, parent, false);
        return new ClockViewHolder(view);
    }

    public void setClickListener(OrderClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 取消掉所有的正在倒计时的 timer
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int length = countDownMap.size();
        for (int i = 0; i < length; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    @Override
    public void onBindViewHolder(ClockViewHolder holder, int position) {
        holder.itemView.setOnClickListener((view) -> {
            if (clickListener != null) {
                clickListener.onItemClick(position);
            }
        });
        OrderBean model = data.get(position);
        //下单后30分钟内的剩余支付时间
        long betweenDate = TimeUtil.getRemainTime(30 * 60 * 1000, TimeUtil.getInterval(data.get(position).getCreatedDate()));
        if (holder.countDownTimer != null) {
            //holder 被复用时先取消旧的倒计时
            holder.countDownTimer.cancel();
        }
        // When no time remains (zero or less), the timer is skipped and the timeout text is shown
        // at once. Otherwise a timer ticking every 1000 ms counts down from the remaining time; 30
        // * 60 * 1000 is 1,800,000 ms, the full window.
        if (betweenDate > 0) {
            holder.countDownTimer = new CountDownTimer(betweenDate, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: 754321 ms gives 754 s; 754 % 3600 is 754, 754 / 60 is 12 and 754 %
                    // 60 is 34, so the clock shows "12:34". The % 3600 drops any whole hours.
                    int allSecond = (int) ((millisUntilFinished / 1000) % 3600);
                    int minutes = allSecond / 60;
                    int second = allSecond % 60;
                    holder.clock.setText(String.format("%02d", minutes) + ":" + String.format("%02d", second));
                }

                @Override
                public void onFinish() {
                    holder.clock.setText("支付已超时");
                }
            }.start();
            // The key is the clock view's hash, so there is one entry per holder. Rebinding the
            // holder replaces its entry after the old timer was cancelled above.
            countDownMap.put(holder.clock.hashCode(), holder.countDownTimer);
        } else {
            holder.clock.setText("支付已超时");
        }

        holder.tv_course_name.setText(model.getCourseName());
        // The price is turned into a string first because format2Decimals takes a string.
        holder.tv_price.setText(DataUtil.format2Decimals("" + model.getOrderPrice()));
        //那么，就说明当前是课程order
        if (model.getCourseDetail() != null) {
            // A non-null course detail marks a single-course order. Otherwise the series course is
            // read and must be non-null.
            holder.layout_teacher.setVisibility(View.VISIBLE);
            GlideManager.loadImage1_1(mContext, model.getCourseDetail().getCourseCover(), holder.iv_cover);
            //如果是点播课程，显示点播课程，如果是直播课程，就显示时间相关的信息
            if (model.getCourseDetail().getCourseType().equals("RECORDED")) {
                holder.tv_time_info.setText("点播课程");
            } else {
                // getCourseType must be non-null because equals is called on it. A live course
                // with one timetable entry shows its date, and one with two or more shows the
                // first and last dates joined by a hyphen, each reformatted from yyyy-MM-dd
                // HH:mm:ss to yyyy.MM.dd.
                if (model.getCourseDetail().getCounterTimetable().size() > 0) {
                    String startTime = TimeUtil.timeFormat(model.getCourseDetail().getCounterTimetable().get(0), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd");
                    //如果返回的是多个时间，也只需要显示第一个和最后一个
                    if (model.getCourseDetail().getCounterTimetable().size() >= 2) {
                        String endTime = TimeUtil.timeFormat(model.getCourseDetail().getCounterTimetable().get(model.getCourseDetail().getCounterTimetable().size() - 1), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd");
                        holder.tv_time_info.setText(startTime + "-" + endTime);
                    } else {
                        holder.tv_time_info.setText(startTime);
                    }
                } else {
                    holder.tv_time_info.setText("直播课程");
                }
            }

            //主讲老师头像姓名，辅导老师头像姓名显示，同一展示用默认的头像
            GlideManager.loadHead(mContext, model.getCourseDetail().getMainLecturerName().getAvatar(), holder.iv_main_teacher, R.mipmap.teacher_default_img);
            // The main lecturer is read without a null check, so it must be present.
            holder.tv_main_teacher_name.setText(model.getCourseDetail().getMainLecturerName().getNickName());
            //辅导老师不一定有，依实际情况而定
            if (model.getCourseDetail().getCounselorName() != null) {
                GlideManager.loadHead(mContext, model.getCourseDetail().getCounselorName().getAvatar(), holder.iv_other_teacher, R.mipmap.teacher_default_img);
                holder.tv_other_teacher_name.setText(model.getCourseDetail().getCounselorName().getNickName());
            } else {
                // Passing a null image and clearing the name resets a reused row that earlier
                // showed a counselor.
                GlideManager.loadHead(mContext, null, holder.iv_other_teacher, R.mipmap.teacher_default_img);
                holder.tv_other_teacher_name.setText("");
            }
        } else {//那么，就说明当前是系列课order
            // GONE hides the teacher block and takes away its space for series orders.
            holder.layout_teacher.setVisibility(View.GONE);
            GlideManager.loadImage1_1(mContext, model.getCombinationCourse().getCourseCover(), holder.iv_cover);
            holder.tv_time_info.setText("系列课程");
        }

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Finds the row's views once. countDownTimer stays with the holder so that a rebind can cancel
     * the timer it started.
     */
    class ClockViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_cover;// 课程图片
        private ImageView iv_main_teacher;//主讲老师头像
        private ImageView iv_other_teacher;//辅导老师头像
        private TextView tv_course_name;//课程名字
        private TextView tv_time_info;//课程直播/recorded或者是其中的时间信息
        private LinearLayout layout_teacher;//整个老师的布局
        private TextView tv_main_teacher_name;//主讲老师名字
        private TextView tv_other_teacher_name;//辅导老师名字
        private TextView tv_price;//价格金额（人民币）
        TextView clock;
        CountDownTimer countDownTimer;

        public ClockViewHolder(View itemView) {
            super(itemView);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            iv_main_teacher = itemView.findViewById(R.id.iv_main_teacher);
            iv_other_teacher = itemView.findViewById(R.id.iv_other_teacher);
            tv_course_name = itemView.findViewById(R.id.tv_course_name);
            tv_time_info = itemView.findViewById(R.id.tv_time_info);
            tv_main_teacher_name = itemView.findViewById(R.id.tv_main_teacher_name);
            tv_other_teacher_name = itemView.findViewById(R.id.tv_other_teacher_name);
            tv_price = itemView.findViewById(R.id.tv_price);
            clock = itemView.findViewById(R.id.tv_clock);
            layout_teacher = itemView.findViewById(R.id.layout_teacher);

        }
    }
}

// Stand-in for NCalendar's com.necer.calendar.BaseCalendar: a calendar page of dates that is
// either a month (6 weeks, starting on Sunday) or the week of the selected date. Paging moves a
// month or a week; tapping a date selects it; each change is told to the listener.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;
import com.necer.painter.InnerPainter;

import java.time.LocalDate;

/**
 * Changes page only through toLastPager and toNextPager, where NCalendar also pages on a swipe;
 * toMonth and toWeek switch at once, where EmuiCalendar folds with an animation and by dragging.
 * Dates are java.time values, where NCalendar uses Joda-Time's LocalDate.
 */
public abstract class BaseCalendar extends View {
    public static final int WEEK = 100;
    public static final int MONTH = 101;

    private final CalendarPainter painter = new InnerPainter(this);
    private final RectF cell = new RectF();
    private final float rowHeight;
    private OnCalendarChangedListener listener;
    private int state = MONTH;
    /** 当前页的月份（月视图时）和选中的日期 */
    private LocalDate pageMonth = LocalDate.now().withDayOfMonth(1);
    private LocalDate selected = LocalDate.now();

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = 50 * context.getResources().getDisplayMetrics().density;
    }

    public CalendarPainter getCalendarPainter() {
        return painter;
    }

    /** 设置后即告知一次当前页 */
    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
        changed();
    }

    public int getCalendarState() {
        return state;
    }

    public void toMonth() {
        state = MONTH;
        pageMonth = selected.withDayOfMonth(1);
        requestLayout();
        changed();
    }

    public void toWeek() {
        state = WEEK;
        requestLayout();
        changed();
    }

    public void toLastPager() {
        page(-1);
    }

    public void toNextPager() {
        page(1);
    }

    private void page(int step) {
        if (state == MONTH) {
            pageMonth = pageMonth.plusMonths(step);
            selected = pageMonth;
        } else {
            selected = selected.plusWeeks(step);
            pageMonth = selected.withDayOfMonth(1);
        }
        changed();
    }

    private void changed() {
        invalidate();
        if (listener != null) {
            listener.onCalendarChange(this, selected.getYear(), selected.getMonthValue(), selected);
        }
    }

    /** 页上第一个格子的日期（周日） */
    private LocalDate firstCell() {
        LocalDate first = state == MONTH ? pageMonth : selected;
        return first.minusDays(first.getDayOfWeek().getValue() % 7);
    }

    private int rows() {
        return state == MONTH ? 6 : 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 周视图只占一行，不论布局给的高度
        int height = state == WEEK ? (int) rowHeight : resolveSize((int) (rowHeight * 6), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / 7f;
        float h = getHeight() / (float) rows();
        LocalDate date = firstCell();
        for (int i = 0; i < rows() * 7; i++, date = date.plusDays(1)) {
            cell.set(i % 7 * w, i / 7 * h, (i % 7 + 1) * w, (i / 7 + 1) * h);
            boolean inPage = state == WEEK || date.getMonthValue() == pageMonth.getMonthValue();
            painter.onDrawDate(canvas, cell, date, inPage, date.equals(selected));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float h = getHeight() / (float) rows();
            int col = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) (event.getY() / h);
            if (col >= 0 && col < 7 && row >= 0 && row < rows()) {
                LocalDate date = firstCell().plusDays(row * 7 + col);
                if (state == MONTH && date.getMonthValue() != pageMonth.getMonthValue()) {
                    pageMonth = date.withDayOfMonth(1);
                }
                selected = date;
                changed();
                performClick();
            }
        }
        return true;
    }
}

// Stand-in for NCalendar's com.necer.listener.OnCalendarChangedListener.
package com.necer.listener;

import com.necer.calendar.BaseCalendar;

import java.time.LocalDate;

public interface OnCalendarChangedListener {
    /** 显示的页或选中的日期变了；month 为 1-12，localDate 为选中的日期 */
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate);
}

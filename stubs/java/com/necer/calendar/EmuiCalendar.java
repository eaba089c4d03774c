// Stand-in for NCalendar's com.necer.calendar.EmuiCalendar (the EMUI-style calendar that folds
// between month and week); all behaviour is in BaseCalendar.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

public class EmuiCalendar extends BaseCalendar {
    public EmuiCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

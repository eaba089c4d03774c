// Stand-in for NCalendar's com.necer.painter.CalendarPainter: draws one date cell.
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.time.LocalDate;

public interface CalendarPainter {
    void onDrawDate(Canvas canvas, RectF rect, LocalDate date, boolean inPage, boolean selected);
}

// Stand-in for NCalendar's com.necer.painter.InnerPainter, the default painter: the day number
// (today in red, the selected date on a red circle, days of other months in grey) and a dot under
// each date that has a point (setPointMap, "yyyy-MM-dd" -> count > 0).
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

/**
 * Draws just the day number and a dot, where NCalendar's InnerPainter also draws lunar dates and
 * holiday marks.
 */
public class InnerPainter implements CalendarPainter {
    private static final int RED = 0xFFE84E40;
    private final View calendar;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private Map<String, Integer> pointMap = new HashMap<>();

    public InnerPainter(View calendar) {
        this.calendar = calendar;
        density = calendar.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(15 * density);
    }

    public void setPointMap(Map<String, Integer> pointMap) {
        this.pointMap = pointMap;
        calendar.invalidate();
    }

    @Override
    public void onDrawDate(Canvas canvas, RectF rect, LocalDate date, boolean inPage, boolean selected) {
        float cx = rect.centerX();
        float cy = rect.centerY();
        if (selected) {
            paint.setColor(RED);
            canvas.drawCircle(cx, cy, Math.min(rect.width(), rect.height()) * 0.36f, paint);
        }
        if (selected) {
            paint.setColor(Color.WHITE);
        } else if (!inPage) {
            paint.setColor(Color.LTGRAY);
        } else if (date.equals(LocalDate.now())) {
            paint.setColor(RED);
        } else {
            paint.setColor(Color.BLACK);
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(String.valueOf(date.getDayOfMonth()), cx, cy - (fm.ascent + fm.descent) / 2, paint);
        Integer count = pointMap.get(date.toString());
        if (count != null && count > 0) {
            paint.setColor(selected ? Color.WHITE : RED);
            canvas.drawCircle(cx, cy + 11 * density, 2 * density, paint);
        }
    }
}

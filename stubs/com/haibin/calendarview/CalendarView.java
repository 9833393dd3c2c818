// Stand-in for CalendarView (com.haibin.calendarview, not served by any registry): a month grid
// (week starting on Sunday) that opens on the current month. Days given to setSchemeDate are drawn
// on a disc of their scheme colour; today's number is in the accent colour. scrollToPre() /
// scrollToNext() show the previous / next month and tell the OnMonthChangeListener (month 1..12).
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CalendarView extends View {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int shownYear;
    private int shownMonth;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnMonthChangeListener monthChangeListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint weekPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int accentColor;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;

        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        weekPaint.setTextAlign(Paint.Align.CENTER);
        weekPaint.setTextSize(textSize * 0.85f);
        weekPaint.setColor(0xFF999999);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorPrimary});
        accentColor = a.getColor(0, 0xFF10B3F4);
        a.recycle();
    }

    /** This year (the calendar opens on today's month). */
    public int getCurYear() {
        return curYear;
    }

    /** This month, 1..12. */
    public int getCurMonth() {
        return curMonth;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    /** Marks these days (keys are Calendar.toString(), yyyyMMdd); replaces the earlier marks. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        schemes.putAll(schemeDates);
        invalidate();
    }

    /** Shows the previous month. */
    public void scrollToPre() {
        if (shownMonth == 1) {
            shownMonth = 12;
            shownYear--;
        } else {
            shownMonth--;
        }
        monthChanged();
    }

    /** Shows the next month. */
    public void scrollToNext() {
        if (shownMonth == 12) {
            shownMonth = 1;
            shownYear++;
        } else {
            shownMonth++;
        }
        monthChanged();
    }

    private void monthChanged() {
        invalidate();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(shownYear, shownMonth);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float cellW = width / 7f;
        float cellH = height / 7f; // one row of week names, six rows of days
        float left = getPaddingLeft();
        float top = getPaddingTop();

        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], left + cellW * (i + 0.5f), top + cellH / 2f - (weekPaint.ascent() + weekPaint.descent()) / 2f, weekPaint);
        }

        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        float radius = Math.min(cellW, cellH) * 0.4f;

        for (int day = 1; day <= days; day++) {
            int index = offset + day - 1;
            int row = index / 7 + 1;
            int col = index % 7;
            float cx = left + cellW * (col + 0.5f);
            float cy = top + cellH * (row + 0.5f);
            String key = String.format(Locale.US, "%04d%02d%02d", shownYear, shownMonth, day);
            Calendar mark = schemes.get(key);
            boolean today = shownYear == curYear && shownMonth == curMonth && day == curDay;
            if (mark != null) {
                markPaint.setColor(mark.schemeColor);
                canvas.drawCircle(cx, cy, radius, markPaint);
                textPaint.setColor(Color.WHITE);
            } else {
                textPaint.setColor(today ? accentColor : 0xFF333333);
            }
            canvas.drawText(String.valueOf(day), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        }
    }
}

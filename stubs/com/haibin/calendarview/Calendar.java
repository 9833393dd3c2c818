// Stand-in for CalendarView's Calendar (com.haibin.calendarview, not served by any registry): one
// day to mark on a CalendarView, with the colour of its mark. toString() is the date as yyyyMMdd
// (e.g. 20240105), which is the key CalendarView.setSchemeDate expects.
package com.haibin.calendarview;

import java.util.Locale;

public class Calendar {

    int year;
    /** 1..12 */
    int month;
    int day;
    int schemeColor;

    public void setYear(int year) {
        this.year = year;
    }

    /** Month 1..12. */
    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** Colour the day's mark is drawn in. */
    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }
}

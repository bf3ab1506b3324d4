// Stand-in for the Material date picker's month: its first day and its year.
package com.google.android.material.datepicker;

import java.util.Calendar;

public final class Month {
    public final Calendar firstOfMonth;
    public final int year;

    public Month(Calendar firstOfMonth) {
        this.firstOfMonth = firstOfMonth;
        this.year = firstOfMonth.get(Calendar.YEAR);
    }

    /** The month (0 = January) of year. */
    public static Month create(int month, int year) {
        // Uses the local time zone, while Material's months use UTC.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return new Month(calendar);
    }
}

// Stand-in for the Material date picker's month: i its first day, j its year.
package com.google.android.material.datepicker;

import java.util.Calendar;

public final class o_2 {
    public final Calendar i;
    public final int j;

    public o_2(Calendar i) {
        this.i = i;
        this.j = i.get(Calendar.YEAR);
    }

    /** The month (0 = January) of year. */
    public static o_2 b(int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return new o_2(calendar);
    }
}

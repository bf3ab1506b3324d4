// Stand-in for the Material date picker's month list: materialCalendar is the calendar it drives.
package com.google.android.material.datepicker;

public final class YearGridAdapter {
    public final MaterialCalendar materialCalendar;

    public YearGridAdapter(MaterialCalendar materialCalendar) {
        this.materialCalendar = materialCalendar;
    }
}

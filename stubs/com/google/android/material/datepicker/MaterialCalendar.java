// Stand-in for the Material date picker's calendar: its constraints, current month and selector.
package com.google.android.material.datepicker;

public final class MaterialCalendar {
    public final CalendarConstraints calendarConstraints;
    public Month current;
    /** 1 shows the days of the current month. */
    public int selector;

    public MaterialCalendar(CalendarConstraints calendarConstraints, Month current) {
        this.calendarConstraints = calendarConstraints;
        this.current = current;
    }

    /** Sets the current month. */
    public final void setCurrentMonth(Month month) {
        // Only stores it; Material's calendar also scrolls its grid there.
        current = month;
    }

    /** Sets the selector. */
    public final void setSelector(int selector) {
        this.selector = selector;
    }
}

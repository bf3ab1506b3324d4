/*
 * Checks that a RingtoneClickListener on a YearGridAdapter moves a MaterialCalendar, bounded from
 * March to September 2020, to the picked month clamped into that range, and sets its selector to
 * 1.
 */
package app.ringtone.ui;

import static org.junit.Assert.*;

import com.google.android.material.datepicker.*;
import java.util.Calendar;
import org.junit.*;

public class DatePickerMonthTest {
    /** Months 0, 5 and 11 of the shown year, with the calendar open from March to September. */
    @Test
    public void pickedMonthIsClampedAndShowsDays() {
        // Picked month to expected month: 0 clamps up to 2, 11 clamps down to 8, and 5 lies inside
        // the range and stays.
        int[][] pickedToShown = {{0, 2}, {5, 5}, {11, 8}};
        for (int[] c : pickedToShown) {
            // A fresh calendar for each case keeps one click from affecting the next.
            MaterialCalendar calendar = new MaterialCalendar(new CalendarConstraints(Month.create(2, 2020), Month.create(8, 2020)), Month.create(5, 2020));
            new RingtoneClickListener(new YearGridAdapter(calendar), c[0], 2).onClick(null);
            assertEquals(c[1], calendar.current.firstOfMonth.get(Calendar.MONTH));
            assertEquals(2020, calendar.current.year);
            assertEquals(1, calendar.selector);
        }
    }
}

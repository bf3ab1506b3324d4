package app.ringtone.ui;

import static org.junit.Assert.*;

import com.google.android.material.datepicker.*;
import java.util.Calendar;
import org.junit.*;

public class DatePickerMonthTest {
    /** Months 0, 5 and 11 of the shown year, with the calendar open from March to September. */
    @Test
    public void pickedMonthIsClampedAndShowsDays() {
        int[][] pickedToShown = {{0, 2}, {5, 5}, {11, 8}};
        for (int[] c : pickedToShown) {
            k_2 calendar = new k_2(new c_2(o_2.b(2, 2020), o_2.b(8, 2020)), o_2.b(5, 2020));
            new RingtoneClickListener(new x_2(calendar), c[0], 2).onClick(null);
            assertEquals(c[1], calendar.d0.i.get(Calendar.MONTH));
            assertEquals(2020, calendar.d0.j);
            assertEquals(1, calendar.selector);
        }
    }
}

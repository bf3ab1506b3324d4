// Stand-in for the Material date picker's month list: d is the calendar it drives.
package com.google.android.material.datepicker;

public final class x_2 {
    public final k_2 d;

    public x_2(k_2 d) {
        this.d = d;
    }
}

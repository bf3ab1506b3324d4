// Stand-in for the Material date picker's calendar: constraints c0, current month d0, selector.
package com.google.android.material.datepicker;

public final class k_2 {
    public final c_2 c0;
    public o_2 d0;
    /** 1 shows the days of d0. */
    public int selector;

    public k_2(c_2 c0, o_2 d0) {
        this.c0 = c0;
        this.d0 = d0;
    }

    /** Sets the current month. */
    public final void J(o_2 month) {
        d0 = month;
    }

    /** Sets the selector. */
    public final void K(int selector) {
        this.selector = selector;
    }
}

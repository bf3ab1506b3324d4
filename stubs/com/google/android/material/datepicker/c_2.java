// Stand-in for the Material date picker's calendar constraints: start month i, end month j.
package com.google.android.material.datepicker;

public final class c_2 {
    public final o_2 i;
    public final o_2 j;

    public c_2(o_2 i, o_2 j) {
        this.i = i;
        this.j = j;
    }
}

// Stand-in for the ads SDK's start-up entry: no ads here; it only counts the start-ups asked for.
package d3;

import android.content.Context;

import b3.b_2;

public class i2_2 {
    /** Test hook: start-ups asked for so far. */
    public static int starts;

    public static i2_2 c() {
        return new i2_2();
    }

    public void d(Context context, b_2 listener) {
        starts++;
    }
}

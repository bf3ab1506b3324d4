// Stand-in for the ads SDK's log helpers.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class vs {
    public static void h(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void i(String message, Throwable e) {
        Log.w("Ads", message, e);
    }
}

// Stand-in for the ads SDK's start-up entry: no ads here; it only counts the start-ups asked for.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Test hook: start-ups asked for so far. */
    public static int starts;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Unlike the real one, starts nothing and never calls the listener.
        starts++;
    }
}

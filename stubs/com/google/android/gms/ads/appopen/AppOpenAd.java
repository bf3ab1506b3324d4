// Stand-in for the ads SDK's app-open ad: no ads here; a load answers "no fill" unless a test set next.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import adapi.AdRequestSpec;
import adapi.LoadError;

import adload.AdLoadCallback;

import fullscreen.FullScreenCallback;

public class AppOpenAd {
    /** Test hook: the ad the next load hands out; the app never sets it. */
    public static AppOpenAd next;
    public FullScreenCallback callback;

    public static void load(Context context, String unitId, AdRequestSpec spec, AdLoadCallback loadCallback) {
        // Answers at once, unlike the real load, which answers later.
        AppOpenAd ad = next;
        next = null;
        if (ad == null) {
            loadCallback.onAdFailedToLoad(new LoadError("No fill."));
        } else {
            loadCallback.onAdLoaded(ad);
        }
    }

    public void show(Activity activity) {
        // Fires the shown callback without showing anything, unlike the real ad.
        callback.onAdShowedFullScreenContent();
    }

    /** Test hook: the user closes the ad. */
    public void dismiss() {
        callback.onAdDismissedFullScreenContent();
    }
}

// Stand-in for the ads SDK's interstitial ad behind its remote client: shows nothing; a test dismisses it.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import adclient.RemoteInterstitial;

import interstitial.InterstitialAdHandle;

public class qk extends InterstitialAdHandle {
    public RemoteInterstitial c = new RemoteInterstitial();

    /** Tells "showed" on the main thread, once the caller has attached its content callback. */
    @Override
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> c.adapter.callback.onAdShowedFullScreenContent());
    }

    /** Test hook: the user closes the ad. */
    public void dismiss() {
        c.adapter.callback.onAdDismissedFullScreenContent();
    }
}

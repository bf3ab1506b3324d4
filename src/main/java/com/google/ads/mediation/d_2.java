package com.google.ads.mediation;

import android.app.Activity;

import adapi.AdErrorInfo;

import fullscreen.FullScreenCallback;

import app.ads.AdManager;

/**
 * Full-screen callback of the shown interstitial: once it closes or fails to show, the next one is
 * requested and the caller continues.
 */
public final class d_2 extends FullScreenCallback {
    public final AdManager manager;
    public final Activity activity;

    // the int argument is not used: 2 is the only code
    public d_2(AdManager manager, int code, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        next();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdErrorInfo adError) {
        next();
    }

    public final void next() {
        manager.interstitialAd = null;
        manager.loadInterstitial(activity);
        manager.callback.onAdComplete();
    }
}

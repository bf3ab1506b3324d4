package app.ads;

import android.app.Activity;

import adapi.AdErrorInfo;

import fullscreen.FullScreenCallback;

/**
 * Full-screen callback of the shown interstitial: once it closes or fails to show, the next one is
 * requested and the caller continues.
 */
public final class InterstitialContentCallback extends FullScreenCallback {
    public final AdManager manager;
    public final Activity activity;

    public InterstitialContentCallback(AdManager manager, Activity activity) {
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
        // A full-screen ad shows only once, so the old one is cleared before the next is
        // requested.
        manager.interstitialAd = null;
        manager.loadInterstitial(activity);
        // The caller goes on the same way whether the ad closed or failed to show.
        manager.callback.onAdComplete();
    }
}

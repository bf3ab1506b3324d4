/*
 * Reacts to the app-open ad's full-screen lifecycle. Whether the ad is dismissed or fails to show,
 * the used ad is dropped, the showing flag is cleared and fetchAd starts the next load; a
 * successful show only logs.
 */
package app.ads;

import android.util.Log;

import adapi.AdErrorInfo;

import fullscreen.FullScreenCallback;

import fennenor.navratri.gujarati.ringtones.personalads.AppOpenManager;

public final class AppOpenShowCallback extends FullScreenCallback {
    public final AppOpenManager manager;

    public AppOpenShowCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenManager appOpenManager = this.manager;
        appOpenManager.appOpenAd = null;
        // isShowingAd is static, so it is cleared on the class rather than on this manager.
        AppOpenManager.isShowingAd = false;
        Log.d("AppOpenManager", "onAdDismissedFullScreenContent.");
        appOpenManager.fetchAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdErrorInfo adError) {
        AppOpenManager appOpenManager = this.manager;
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        Log.d("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.message);
        appOpenManager.fetchAd();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("AppOpenManager", "onAdShowedFullScreenContent.");
    }
}

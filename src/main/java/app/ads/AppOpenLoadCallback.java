/*
 * Records the outcome of an app-open ad load on the AppOpenManager. The loading flag is cleared
 * whether the load succeeds or fails, and on success the ad is stored with its load time in epoch
 * milliseconds.
 */
package app.ads;

import android.util.Log;

import adapi.LoadError;

import adload.AdLoadCallback;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import fennenor.navratri.gujarati.ringtones.personalads.AppOpenManager;

public final class AppOpenLoadCallback extends AdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadError loadError) {
        this.manager.isLoadingAd = false;
        Log.d("AppOpenManager", "onAdFailedToLoad: " + loadError.message);
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // The load result arrives untyped and must be an AppOpenAd.
        AppOpenAd loadedAd = (AppOpenAd) ad;
        AppOpenManager appOpenManager = this.manager;
        appOpenManager.appOpenAd = loadedAd;
        appOpenManager.isLoadingAd = false;
        appOpenManager.loadTime = new Date().getTime();
        Log.d("AppOpenManager", "onAdLoaded.");
    }
}

/*
 * Stores an interstitial load result on AdManager, then closes the waiting dialog if it is still
 * up.
 */
package app.ads;

import android.app.Dialog;

import adapi.LoadError;

import adload.AdLoadCallback;

import interstitial.InterstitialAdHandle;

public final class InterstitialLoadCallback extends AdLoadCallback {
    public final AdManager manager;

    public InterstitialLoadCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadError loadAdError) {
        AdManager manager = this.manager;
        // Null here sends the dismiss listener down its reload-and-complete path.
        manager.interstitialAd = null;
        Dialog dialog = manager.dialog;
        if (dialog != null && dialog.isShowing()) {
            manager.dialog.dismiss();
        }
    }

    @Override
    public final void onAdLoaded(Object object) {
        InterstitialAdHandle interstitialAd = (InterstitialAdHandle) object;
        AdManager manager = this.manager;
        // The ad is stored before dismiss() because dismissing runs AdDialogDismissListener, which
        // reads interstitialAd to choose between showing and reloading.
        manager.interstitialAd = interstitialAd;
        Dialog dialog = manager.dialog;
        if (dialog != null && dialog.isShowing()) {
            manager.dialog.dismiss();
        }
    }
}

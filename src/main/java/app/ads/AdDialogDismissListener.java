/*
 * Runs when the waiting dialog closes. If an interstitial has loaded by then, it is shown over the
 * activity and given a content callback bound to the same manager and activity. Otherwise a fresh
 * interstitial load starts and the completion callback fires at once.
 */
package app.ads;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.RemoteException;

import adclient.ContentCallbackAdapter;
import adclient.RemoteInterstitial;

import adsclient.AdsLog;

import interstitial.InterstitialAdHandle;
import interstitial.RemoteInterstitialAd;

public final class AdDialogDismissListener implements DialogInterface.OnDismissListener {
    public final AdManager manager;
    public final Activity activity;

    public AdDialogDismissListener(AdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AdManager manager = this.manager;
        InterstitialAdHandle interstitialAd = manager.interstitialAd;
        Activity activity = this.activity;
        if (interstitialAd != null) {
            // InterstitialLoadCallback stores the ad before it dismisses the dialog, so a
            // successful load reaches this branch.
            interstitialAd.show(activity);
            InterstitialAdHandle shownAd = manager.interstitialAd;
            InterstitialContentCallback contentCallback = new InterstitialContentCallback(manager, activity);
            // The handle must be a RemoteInterstitialAd; when its client is null the content
            // callback is simply not set.
            RemoteInterstitialAd remoteAd = (RemoteInterstitialAd) shownAd;
            try {
                RemoteInterstitial client = remoteAd.client;
                if (client != null) {
                    client.setContentCallback(new ContentCallbackAdapter(contentCallback));
                }
            } catch (RemoteException e) {
                AdsLog.error("#007 Could not call remote method.", e);
            }
        } else {
            manager.loadInterstitial(activity);
            manager.callback.onAdComplete();
        }
    }
}

package tasks;

import android.app.Activity;

import app.ads.AdManager;

/**
 * Runs one second after the waiting dialog shows: requests the interstitial, whose load callback
 * then dismisses the dialog.
 */
public final class DelayedAction implements Runnable {
    public final AdManager manager;
    public final Activity activity;

    public DelayedAction(AdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void run() {
        manager.loadInterstitial(activity);
    }
}

/*
 * Signals that an ad step is over; AdManager calls it when ads are off, and
 * AdDialogDismissListener when no interstitial was ready.
 */
package app.ads;

public interface AdCompletionListener {
    void onAdComplete();
}

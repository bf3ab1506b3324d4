/*
 * Hands a consent form result to its listener, which must be a SplashAdCallback; any other
 * AdResultListener fails the cast with a ClassCastException.
 */
package app.ads;

import com.google.android.ump.FormError;

import app.ringtone.ui.SplashAdCallback;

public final class AdResultForwarder {
    public final AdResultListener target;

    public AdResultForwarder(AdResultListener listener) {
        this.target = listener;
    }

    public final void forwardResult(FormError result) {
        SplashAdCallback callback = (SplashAdCallback) this.target;
        callback.onAdResult(result);
    }
}

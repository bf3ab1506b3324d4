package app.ads;

import com.google.android.gms.internal.ads.go0;

/**
 * Told when the consent step answers; the error is null on success.
 */
public interface AdResultListener {
    void onAdResult(go0 result);
}

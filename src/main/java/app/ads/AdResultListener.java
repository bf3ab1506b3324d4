package app.ads;

import com.google.android.ump.FormError;

/**
 * Told when the consent step answers; the error is null on success.
 */
public interface AdResultListener {
    /**
     * The argument is the consent step's FormError, not an ad load error.
     */
    void onAdResult(FormError result);
}

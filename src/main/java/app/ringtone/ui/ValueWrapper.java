/*
 * Carries one object, fixed at construction, as a Mobile Ads initialization-complete listener.
 */
package app.ringtone.ui;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class ValueWrapper implements OnInitializationCompleteListener {
    public final Object value;

    // the int argument is not used
    public ValueWrapper(int kind, Object value) {
        this.value = value;
    }
}

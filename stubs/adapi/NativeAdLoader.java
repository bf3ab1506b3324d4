// Stand-in for the ads SDK's native ad loader: no ads here; a load answers "no fill" unless a test set next.
package adapi;

import com.google.android.gms.internal.ads.xi;

import w2.j_2;

public class NativeAdLoader {
    /** Test hook: the native ad the next load hands out; the app never sets it. */
    public static j_2 next;
    public final xi nativeListener;
    public final AdEventListener listener;

    public NativeAdLoader(xi nativeListener, AdEventListener listener) {
        this.nativeListener = nativeListener;
        this.listener = listener;
    }

    public void loadAd(AdRequestSpec spec) {
        j_2 ad = next;
        next = null;
        if (ad == null) {
            listener.onAdFailedToLoad(new LoadError("No fill."));
        } else {
            nativeListener.listener.onNativeAdLoaded(ad);
        }
    }
}

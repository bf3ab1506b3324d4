// Stand-in for the ads SDK's native ad loader: no ads here; a load answers "no fill" unless a test set next.
package adapi;

import adclient.NativeAdListenerAdapter;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdLoader {
    /** Test hook: the native ad the next load hands out; the app never sets it. */
    public static NativeAd next;
    public final NativeAdListenerAdapter nativeListener;
    public final AdEventListener listener;

    public NativeAdLoader(NativeAdListenerAdapter nativeListener, AdEventListener listener) {
        this.nativeListener = nativeListener;
        this.listener = listener;
    }

    public void loadAd(AdRequestSpec spec) {
        NativeAd ad = next;
        next = null;
        if (ad == null) {
            listener.onAdFailedToLoad(new LoadError("No fill."));
        } else {
            nativeListener.listener.onNativeAdLoaded(ad);
        }
    }
}

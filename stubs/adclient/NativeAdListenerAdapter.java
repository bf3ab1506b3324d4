// Stand-in for the ads SDK's wrapper of a native-ad-loaded listener.
package adclient;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdListenerAdapter {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public NativeAdListenerAdapter(int code, NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}

// Stand-in for the ads SDK's native ad: no content; a test can see it released.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public boolean released;

    /** Releases the ad. */
    public void destroy() {
        released = true;
    }

    /** Told when a native ad has loaded. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}

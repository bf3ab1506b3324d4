package app.ads;

import android.app.Activity;

import com.google.android.ads.nativetemplates.TemplateViewSmall;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Native-ad-loaded callback: keeps the ad in the manager and shows it in the template, or releases
 * it when the screen is already gone.
 */
public final class NativeAdLoadedCallback implements NativeAd.OnNativeAdLoadedListener {
    public final AdManager manager;
    public final TemplateViewSmall template;
    public final Activity activity;

    public NativeAdLoadedCallback(AdManager manager, TemplateViewSmall template, Activity activity) {
        this.manager = manager;
        this.template = template;
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // The ad can arrive after the screen has closed. It is destroyed because nothing would
        // hold it or show it.
        if (activity.isDestroyed() || activity.isFinishing()) {
            ad.destroy();
            return;
        }
        // The manager keeps the ad, and the template only displays it.
        manager.nativeAd = ad;
        template.setNativeAd(ad);
    }
}

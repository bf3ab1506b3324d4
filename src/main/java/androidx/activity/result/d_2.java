package androidx.activity.result;

import android.app.Activity;

import com.google.android.ads.nativetemplates.TemplateViewSmall;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdManager;

/**
 * Native-ad-loaded callback: keeps the ad in the manager and shows it in the template, or releases
 * it when the screen is already gone.
 */
public final class d_2 implements NativeAd.OnNativeAdLoadedListener {
    public final AdManager manager;
    public final TemplateViewSmall template;
    public final Activity activity;

    // the int argument is not used: 25 is the only code
    public d_2(AdManager manager, TemplateViewSmall template, Activity activity, int code) {
        this.manager = manager;
        this.template = template;
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            ad.destroy();
            return;
        }
        manager.nativeAd = ad;
        template.setNativeAd(ad);
    }
}

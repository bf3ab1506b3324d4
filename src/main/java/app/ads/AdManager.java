/*
 * Holds the app's ad state in one shared object and drives three kinds of ads. For interstitials,
 * showIfEnabled opens a blocking dialog and posts a DelayedAction for one second later.
 * InterstitialLoadCallback then stores the loaded ad, or null, and dismisses the dialog, and
 * AdDialogDismissListener shows the ad or falls back to the completion callback. Native ads go
 * into a small template view and banners into a container, and the callback classes read and write
 * the public fields directly.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import adapi.AdComponent;
import adapi.AdLoaderBuilder;
import adapi.AdRequestSpec;
import adapi.BannerAdView;
import adapi.NativeAdLoader;

import adclient.NativeAdListenerAdapter;
import adclient.NativeAdOptionsParcel;
import adclient.RemoteLoaderBuilder;

import adrequest.RequestOptions;

import adsclient.AdsLog;

import com.google.android.ads.nativetemplates.TemplateViewSmall;
import com.google.android.gms.ads.nativead.NativeAd;

import interstitial.InterstitialAdHandle;

import fennenor.navratri.gujarati.ringtones.R;

import tasks.DelayedAction;

public final class AdManager {
    public static AdManager instance;

    public Dialog dialog;
    public AdCompletionListener callback;
    public TemplateViewSmall templateView;
    public AdComponent adLoader;

    /**
     * Only the exact string "true" turns the interstitial dialog on; any other value goes straight
     * to the callback.
     */
    public String showAdFlag;

    public InterstitialAdHandle interstitialAd;
    public BannerAdView adView;
    /**
     * The loaded native ad. The player releases it when it goes; NativeAdLoadedCallback
     * releases one that arrives after its screen is gone.
     */
    public NativeAd nativeAd;

    /**
     * Creates the instance lazily under the class lock, so concurrent first calls share one
     * object.
     */
    public static AdManager getInstance(Context context) {
        AdManager adManager;
        synchronized (AdManager.class) {
            if (instance == null) {
                AdManager newManager = new AdManager();
                instance = newManager;
            }
            adManager = instance;
        }
        return adManager;
    }

    public final void showIfEnabled(Activity activity, AdCompletionListener callback) {
        // Stored before branching, so both paths, and the dismiss listener later on, report to
        // this caller.
        this.callback = callback;
        if (this.showAdFlag.equals("true")) {
            showDialog(activity);
        } else {
            this.callback.onAdComplete();
        }
    }

    public final void loadInterstitial(Activity activity) {
        RequestOptions requestOptions = new RequestOptions(12);
        InterstitialAdHandle.load(activity, "ca-app-pub-3940256099942544/1033173712", new AdRequestSpec(requestOptions), new InterstitialLoadCallback(this));
    }

    public final void showDialog(Activity activity) {
        this.dialog = new Dialog(activity);
        // The no-title feature must be requested before setContentView.
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Neither back nor an outside touch closes the dialog, so it stays up until code dismisses
        // it, as InterstitialLoadCallback does once a load result arrives.
        this.dialog.setCancelable(false);
        this.dialog.setContentView(R.layout.showingad_dialog);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Starting from the window's current attributes means only width, height, gravity and
        // animation change: full width, content height, centred.
        layoutParams.copyFrom(this.dialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.windowAnimations = R.style.DialogAnimation;
        this.dialog.getWindow().setAttributes(layoutParams);
        // A transparent window background leaves only the layout's own drawing visible.
        this.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.dialog.setCanceledOnTouchOutside(false);
        // A Handler built without a looper argument binds to the calling thread, so this method
        // must run on a looper thread such as the main thread.
        new Handler().postDelayed(new DelayedAction(this, activity), 1000L);
        this.dialog.setOnDismissListener(new AdDialogDismissListener(this, activity));
        this.dialog.show();
    }

    public final void loadNativeAd(Activity activity, TemplateViewSmall template) {
        this.templateView = template;
        // The field ends up as the activity's my_template view, while the template argument is
        // what NativeAdLoadedCallback receives.
        this.templateView = (TemplateViewSmall) activity.findViewById(R.id.my_template);
        AdLoaderBuilder builder = new AdLoaderBuilder(activity, "ca-app-pub-3940256099942544/2247696110");
        RemoteLoaderBuilder loaderClient = builder.client;
        NativeAdLoadedCallback nativeAdCallback = new NativeAdLoadedCallback(this, template, activity);
        try {
            // Each remote setup call is wrapped on its own, so a failure is logged and the load
            // still goes ahead with whatever setup succeeded.
            loaderClient.addNativeAdListener(new NativeAdListenerAdapter(1, nativeAdCallback));
        } catch (RemoteException e) {
            AdsLog.warn("Failed to add google native ad listener", e);
        }
        builder.withAdListener(new NoOpAdListener());
        try {
            loaderClient.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, null, false, 0, 0, false, 0));
        } catch (RemoteException e) {
            AdsLog.warn("Failed to specify native ad options", e);
        }
        // The loader is built only after the listener and options are set on the builder's client.
        NativeAdLoader nativeLoader = builder.build();
        RequestOptions requestOptions = new RequestOptions(12);
        nativeLoader.loadAd(new AdRequestSpec(requestOptions));
    }

    /**
     * Puts a banner in the ad container and loads it; the screen releases it when it goes.
     */
    public final void myBanner(Activity activity, FrameLayout adContainer, FrameLayout bannerContainer) {
        this.adView = new BannerAdView(activity, "ca-app-pub-3940256099942544/6300978111");
        adContainer.addView(this.adView);
        this.adView.loadAd(new AdRequestSpec(new RequestOptions(12)), new NoOpAdListener());
    }
}

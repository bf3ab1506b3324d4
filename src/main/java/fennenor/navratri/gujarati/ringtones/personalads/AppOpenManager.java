package fennenor.navratri.gujarati.ringtones.personalads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import adapi.AdRequestSpec;

import adrequest.RequestOptions;

import app.ads.AppOpenLoadCallback;
import app.ads.AppOpenShowCallback;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds one app-open ad and shows it when the app comes back to the foreground.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so every manager and show callback see the same flag. It keeps a second show from
     * starting while one is up.
     */
    public static boolean isShowingAd;
    /** Set when the player is left without the write-settings grant; the next return shows no ad. */
    public static boolean writeSettingsPending;

    public final Application application;
    public AppOpenAd appOpenAd;
    public boolean isLoadingAd;
    public long loadTime;
    /**
     * Activities started and not yet stopped. The manager is made in the splash's onCreate, so the
     * splash's own start is the first one counted.
     */
    public final Set<Activity> started = new HashSet<>();

    public AppOpenManager(Application application) {
        this.application = application;
        // Every activity of the app is reported to this manager.
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    public final void fetchAd() {
        // At most one load is in flight and at most one ad is held.
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        // Set before load, so a start during loading does not begin a second load.
        isLoadingAd = true;
        AppOpenAd.load(application, "ca-app-pub-3940256099942544/9257395921", new AdRequestSpec(new RequestOptions(12)), new AppOpenLoadCallback(this));
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // From none started to one: the app came to the foreground.
        if (!started.add(activity) || started.size() != 1) {
            return;
        }
        if (writeSettingsPending) {
            // Back from the write-settings screen: no ad this time.
            writeSettingsPending = false;
        } else if (appOpenAd != null && !isShowingAd) {
            isShowingAd = true;
            // The callback is set before show so the show's events reach this manager.
            appOpenAd.callback = new AppOpenShowCallback(this);
            appOpenAd.show(activity);
        }
        // No ad held (say, after a no-fill): load one for the next return.
        fetchAd();
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // Removing on stop lets the set empty in the background, so the next start counts as a
        // return.
        started.remove(activity);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}

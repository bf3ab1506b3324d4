// Stand-in for the ads SDK's interstitial ad: no ads here; a load answers "no fill" unless a test set next.
package interstitial;

import android.app.Activity;
import android.content.Context;

import adapi.AdRequestSpec;
import adapi.LoadError;

import adload.AdLoadCallback;

public abstract class InterstitialAdHandle {
    /** Test hook: the ad the next load hands out (a RemoteInterstitialAd); the app never sets it. */
    public static InterstitialAdHandle next;
    /** Test hook: loads asked for so far. */
    public static int loads;

    public static void load(Context context, String unitId, AdRequestSpec spec, AdLoadCallback callback) {
        InterstitialAdHandle ad = next;
        next = null;
        loads++;
        // Answers within the call; the ads SDK answers asynchronously.
        if (ad == null) {
            callback.onAdFailedToLoad(new LoadError("No fill."));
        } else {
            callback.onAdLoaded(ad);
        }
    }

    public abstract void show(Activity activity);
}

// Stand-in for the ads SDK's interstitial ad behind its remote client: shows nothing; a test dismisses it.
package interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import adclient.RemoteInterstitial;

public class RemoteInterstitialAd extends InterstitialAdHandle {
    public RemoteInterstitial client = new RemoteInterstitial();

    /** Tells "showed" on the main thread, once the caller has attached its content callback. */
    @Override
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> client.adapter.callback.onAdShowedFullScreenContent());
    }

    /** Test hook: the user closes the ad. */
    public void dismiss() {
        client.adapter.callback.onAdDismissedFullScreenContent();
    }
}

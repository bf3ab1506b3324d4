// Stand-in for the ads SDK's full-screen content callback.
package fullscreen;

import adapi.AdErrorInfo;

/**
 * Lacks the ads SDK's click and impression callbacks.
 */
public abstract class FullScreenCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdErrorInfo adError) {
    }
}

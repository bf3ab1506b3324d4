// Stand-in for the ads SDK's banner ad view: no ads here; a load answers "no fill" unless a test set fill.
package adapi;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerAdView extends FrameLayout {
    /** Test hook: the next load fills the banner; the app never sets it. */
    public static boolean fill;
    public boolean loaded;
    public boolean released;

    public BannerAdView(Context context, String unitId) {
        super(context);
    }

    public void loadAd(AdRequestSpec spec, AdEventListener listener) {
        loaded = fill;
        fill = false;
        if (!loaded) {
            listener.onAdFailedToLoad(new LoadError("No fill."));
        }
    }

    /** Releases the banner. */
    public void destroy() {
        released = true;
    }
}

// Stand-in for the ads SDK's load callback of full-screen ads.
package adload;

import adapi.LoadError;

public abstract class AdLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadError loadError);
}

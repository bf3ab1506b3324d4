// Stand-in for the ads SDK's ad event listener: only load failures are told.
package adapi;

public abstract class AdEventListener {
    public abstract void onAdFailedToLoad(LoadError loadError);
}

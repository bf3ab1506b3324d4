/*
 * An event listener that ignores load failures; other events keep the base class behaviour.
 */
package app.ads;

import adapi.AdEventListener;
import adapi.LoadError;

public final class NoOpAdListener extends AdEventListener {
    @Override
    public final void onAdFailedToLoad(LoadError loadError) {
    }
}

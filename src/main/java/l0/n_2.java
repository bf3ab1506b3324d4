package l0;

import android.view.MenuItem;

/**
 * Hands a menu item's expand and collapse on to the listener it wraps.
 */
public final class n_2 implements MenuItem.OnActionExpandListener {
    public final MenuItem.OnActionExpandListener listener;

    public n_2(MenuItem.OnActionExpandListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        return listener.onMenuItemActionExpand(item);
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        return listener.onMenuItemActionCollapse(item);
    }
}

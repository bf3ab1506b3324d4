package app.ringtone.ui;

import android.app.Activity;
import android.view.MenuItem;

/**
 * The contact list's search item; expanding is allowed, collapsing leaves the screen.
 */
public final class SearchExpandListener implements MenuItem.OnActionExpandListener {
    public final Activity activity;

    public SearchExpandListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        // true lets the search view expand.
        return true;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        // Collapsing, as with back, closes the screen. true lets the collapse go on.
        activity.finish();
        return true;
    }
}

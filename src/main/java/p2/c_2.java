package p2;

import android.app.Activity;
import android.view.MenuItem;

/**
 * Code 19: the contact list's search item; expanding is allowed, collapsing leaves the screen.
 */
public final class c_2 implements MenuItem.OnActionExpandListener {
    public final int action;
    public final Activity activity;

    public c_2(int action, Activity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        switch (action) {
            case 19:
                activity.finish();
                break;
        }
        return true;
    }
}

package app.popup;

import android.content.Context;
import android.view.View;

/** The menu popup for wide screens; the helper sets its menu and anchor. */
public final class CascadingPopup extends MenuPopupBase {
    public CascadingPopup(Context context, View anchorView, int defStyleAttr, int defStyleRes, boolean overflowOnly) {
        // The anchor and overflowOnly arguments are not kept. The menu comes later through
        // addMenu.
        super(context, defStyleAttr, defStyleRes);
    }
}

/*
 * Registered as the popup window's dismiss listener, it forwards each close of that window to the
 * helper's own dismiss.
 */
package app.popup;

import android.widget.PopupWindow;

/** Tells the helper that its popup closed. */
public final class HelperDismissListener implements PopupWindow.OnDismissListener {
    public final MenuPopupHelper helper;

    public HelperDismissListener(MenuPopupHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onDismiss() {
        helper.dismiss();
    }
}

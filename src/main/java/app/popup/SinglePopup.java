package app.popup;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

/** The menu popup for narrow screens; the helper sets its menu and anchor. */
public final class SinglePopup extends MenuPopupBase {
    public SinglePopup(int defStyleAttr, int defStyleRes, Context context, View anchorView, MenuBuilder menu, boolean overflowOnly) {
        // Only the context and styles are used. The menu argument is not kept, so addMenu must run
        // before show.
        super(context, defStyleAttr, defStyleRes);
    }
}

/*
 * Builds and shows the popup for a menu anchored to a view. getPopup creates the popup lazily,
 * choosing a cascading popup on wide displays and a single-list popup otherwise, and copies the
 * helper's settings into it. showAt then positions and shows it, and dismiss drops it so the next
 * show builds a new one. One popup is cached at a time, each wired to the helper's own
 * HelperDismissListener.
 */
package app.popup;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.core.view.ViewCompat;

import fennenor.navratri.gujarati.ringtones.R;

public class MenuPopupHelper {
    public final Context context;
    public final boolean overflowOnly;
    public final int defStyleAttr;
    public final int defStyleRes;
    public final MenuBuilder menuBuilder;
    public final HelperDismissListener popupDismissListener = new HelperDismissListener(this);
    public View anchorView;
    /**
     * presenterCallback, forceShowIcon and gravity are read only when getPopup builds a popup, so
     * changing them affects the next popup, not one already built.
     */
    public MenuPresenter.Callback presenterCallback;
    public MenuPopupBase popup;
    public PopupWindow.OnDismissListener dismissListener;
    public boolean forceShowIcon;
    public int gravity = Gravity.START;

    public MenuPopupHelper(int defStyleAttr, int defStyleRes, Context context, View anchorView, MenuBuilder menu, boolean overflow) {
        this.context = context;
        this.menuBuilder = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflow;
        this.defStyleAttr = defStyleAttr;
        this.defStyleRes = defStyleRes;
    }

    public final MenuPopupBase getPopup() {
        if (popup == null) {
            Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);
            // The shorter screen side decides the type: on a 1080 by 1920 display it is 1080, and
            // a cascading popup is used when that is at least the dimension's pixel size.
            int smallestWidth = Math.min(point.x, point.y);
            int cascadingMinWidth = context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width);

            MenuPopupBase newPopup;
            if (smallestWidth >= cascadingMinWidth) {
                newPopup = new CascadingPopup(context, anchorView, defStyleAttr, defStyleRes, overflowOnly);
            } else {
                newPopup = new SinglePopup(defStyleAttr, defStyleRes, context, anchorView, menuBuilder, overflowOnly);
            }
            newPopup.addMenu(menuBuilder);
            newPopup.setOnDismissListener(popupDismissListener);
            newPopup.setAnchorView(anchorView);
            newPopup.setCallback(presenterCallback);
            newPopup.setForceShowIcon(forceShowIcon);
            newPopup.setGravity(gravity);

            popup = newPopup;
        }
        return popup;
    }

    public final boolean isShowing() {
        ShowableListMenu showable = popup;
        return showable != null && showable.isShowing();
    }

    /**
     * Drops the cached popup without touching its window, then notifies dismissListener if one is
     * set.
     */
    public void dismiss() {
        popup = null;
        PopupWindow.OnDismissListener onDismissListener = dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public final void showAt(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {
        MenuPopupBase popup = getPopup();
        popup.setShowTitle(showTitle);
        if (useOffsets) {
            // START and END gravity are resolved against the anchor's layout direction, so END
            // counts as RIGHT in a left-to-right layout.
            int absoluteGravity = Gravity.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(anchorView));
            // For right gravity the x offset moves left by the anchor's width: with an anchor 200
            // px wide, an x of 300 becomes 100.
            if ((absoluteGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                xOffset -= anchorView.getWidth();
            }
            popup.setHorizontalOffset(xOffset);
            popup.setVerticalOffset(yOffset);

            // A 48dp square centred on the offset point.
            float density = context.getResources().getDisplayMetrics().density;
            // At density 2.0 the half size is 48 px, giving a rectangle from x-48 to x+48 and from
            // y-48 to y+48 around the offset point.
            int halfSize = (int) ((density * 48.0f) / 2.0f);
            popup.epicenterBounds = new Rect(xOffset - halfSize, yOffset - halfSize, xOffset + halfSize, yOffset + halfSize);
        }
        popup.show();
    }
}

package app.popup;

import androidx.appcompat.view.menu.ActionMenuItemView;

import widget.PresenterPopupCallback;
import widget.TouchForwarder;

public final class ActionMenuItemForwardingListener extends TouchForwarder {
    public final ActionMenuItemView itemView;

    public ActionMenuItemForwardingListener(ActionMenuItemView itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    /**
     * Returns the presenter's submenu popup, building it if needed; null when there is no callback
     * or no helper.
     */
    @Override
    public final ShowablePopup getPopup() {
        ItemPopupCallback popupCallback = this.itemView.u;
        MenuPopupBase popup = null;
        if (popupCallback != null) {
            MenuPopupHelper helper = ((PresenterPopupCallback) popupCallback).presenter.submenuPopup;
            if (helper != null) {
                popup = helper.getPopup();
            }
        }
        return popup;
    }

    @Override
    public final boolean onForwardingTouch() {
        ActionMenuItemView itemView = this.itemView;
        MenuItemInvoker invoker = itemView.s;
        // Forwarding begins only when the invoker accepts the item and a popup is then actually
        // showing.
        if (invoker == null || !invoker.invoke(itemView.p)) {
            return false;
        }
        ShowablePopup popup = getPopup();
        return popup != null && popup.isShowing();
    }
}

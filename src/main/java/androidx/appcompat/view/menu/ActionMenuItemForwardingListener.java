/*
 * Lets a drag that begins on an action menu item carry on into that item's popup. The popup comes
 * from the item view's popup callback, and forwarding counts as started only when the item was
 * invoked and its popup is on screen.
 */
package androidx.appcompat.view.menu;

import androidx.appcompat.widget.ForwardingListener;

public final class ActionMenuItemForwardingListener extends ForwardingListener {
    public final ActionMenuItemView itemView;

    public ActionMenuItemForwardingListener(ActionMenuItemView itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    @Override
    public final ShowableListMenu getPopup() {
        // A view without a popup callback yields null, which leaves the forwarding base with
        // nothing to forward to.
        ActionMenuItemView.PopupCallback popupCallback = this.itemView.mPopupCallback;
        ShowableListMenu popup = null;
        if (popupCallback != null) {
            popup = popupCallback.getPopup();
        }
        return popup;
    }

    @Override
    public final boolean onForwardingStarted() {
        ActionMenuItemView itemView = this.itemView;
        MenuBuilder.ItemInvoker invoker = itemView.mItemInvoker;
        if (invoker == null || !invoker.invokeItem(itemView.mItemData)) {
            return false;
        }
        ShowableListMenu popup = getPopup();
        return popup != null && popup.isShowing();
    }
}

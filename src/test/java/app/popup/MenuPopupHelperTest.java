/*
 * Tests MenuPopupHelper, which picks, shows and dismisses a popup for a MenuBuilder anchored to a
 * view. Each call to helper builds a fresh activity, records its content view as the anchor and
 * sets a dismiss flag. The tests check item listing and clicks, the choice between SinglePopup and
 * CascadingPopup by screen width, the horizontal offset under each gravity, and when
 * ActionMenuItemForwardingListener may start forwarding.
 */
package app.popup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MenuPopupHelperTest {
    /**
     * clicked is set by the first item's listener and told by the helper's dismissListener; both
     * start false in every test instance.
     */
    boolean clicked, told;
    View anchor;

    /** A helper over a menu of two items and a hidden one, anchored to an activity's content view. */
    MenuPopupHelper helper() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        anchor = a.findViewById(android.R.id.content);
        MenuBuilder menu = new MenuBuilder(a);
        menu.add("one").setOnMenuItemClickListener(i -> clicked = true);
        menu.add("two");
        menu.add("hidden").setVisible(false);
        MenuPopupHelper h = new MenuPopupHelper(androidx.appcompat.R.attr.popupMenuStyle, 0, a, anchor, menu, false);
        h.dismissListener = () -> told = true;
        return h;
    }

    @Test
    public void showAtListsItemsAndClickPerformsOne() {
        MenuPopupHelper h = helper();
        h.showAt(10, 10, true, false);
        // Idling the main looper runs the posted show work before the list view is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(h.isShowing());
        // The hidden item is not listed, so three added items give two rows.
        assertEquals(2, h.popup.getListView().getCount());
        assertEquals("two", h.popup.getListView().getItemAtPosition(1).toString());
        h.popup.performItemClick(0);
        assertTrue(clicked);
        // Clicking an item closes the menu, which clears the popup field and fires the dismiss
        // listener.
        assertNull(h.popup);
        assertTrue(told);
    }

    @Test
    public void smallestWidthPicksPopupAndDismissClearsIt() {
        MenuPopupHelper h = helper();
        assertTrue(h.getPopup() instanceof SinglePopup);
        // A second getPopup returns the same instance held in the field and does not build a new
        // one.
        assertSame(h.popup, h.getPopup());
        h.dismiss();
        assertNull(h.popup);
        assertTrue(told);
        // The default qualifiers give a SinglePopup; at 800dp wide, a new helper picks a
        // CascadingPopup instead.
        RuntimeEnvironment.setQualifiers("w800dp-h1280dp");
        assertTrue(helper().getPopup() instanceof CascadingPopup);
    }

    @Test
    public void rightGravityShiftsOffsetByAnchorWidth() {
        MenuPopupHelper h = helper();
        h.showAt(50, 10, true, false);
        assertEquals(50, h.popup.getHorizontalOffset());
        h.gravity = Gravity.RIGHT;
        // The popup is cleared so the second showAt works on a popup created under RIGHT gravity.
        h.popup = null;
        h.showAt(50, 10, true, false);
        assertTrue(anchor.getWidth() > 0);
        // With RIGHT gravity the offset is x minus the anchor width, for example 50 - width; the
        // width check above keeps this from matching the LEFT case.
        assertEquals(50 - anchor.getWidth(), h.popup.getHorizontalOffset());
    }

    /** The action item forwards touches only when its invoker takes the item and a popup then shows. */
    @Test
    public void actionItemForwardsOnlyToShownPopup() {
        MenuPopupHelper h = helper();
        ActionMenuItemView item = new ActionMenuItemView(h.context);
        ActionMenuItemForwardingListener l = new ActionMenuItemForwardingListener(item);
        item.setPopupCallback(new ActionMenuItemView.PopupCallback() {
            @Override public ShowableListMenu getPopup() { return h.getPopup(); }
        });
        // With no item invoker set, forwarding does not start even though a popup can be had.
        assertFalse(l.onForwardingStarted());
        boolean[] take = {false};
        item.setItemInvoker(i -> take[0]);
        h.showAt(0, 0, false, false);
        // The popup shows, but the invoker declines the item, so forwarding still does not start.
        assertFalse(l.onForwardingStarted());
        take[0] = true;
        assertTrue(l.onForwardingStarted());
        h.popup.dismiss();
        // Once the popup is dismissed, forwarding is refused again even though the invoker
        // accepts.
        assertFalse(l.onForwardingStarted());
    }
}

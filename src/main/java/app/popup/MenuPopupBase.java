package app.popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.ListPopupWindow;

/**
 * A plain list popup of the menu's visible items; clicking a row performs its item. Icons, the
 * title and the presenter callback are not used.
 */
public abstract class MenuPopupBase extends ListPopupWindow implements AdapterView.OnItemClickListener {
    public final Context context;
    public MenuBuilder menu;
    public Rect epicenterBounds;

    public MenuPopupBase(Context context, int defStyleAttr, int defStyleRes) {
        super(context, null, defStyleAttr, defStyleRes);
        this.context = context;
        // Modal: while shown, the popup takes focus and key events.
        setModal(true);
        // The popup itself handles clicks on its rows.
        setOnItemClickListener(this);
    }

    public final void addMenu(MenuBuilder menu) {
        this.menu = menu;
    }

    public final void setCallback(MenuPresenter.Callback callback) {
    }

    public final void setForceShowIcon(boolean forceShowIcon) {
    }

    public final void setShowTitle(boolean showTitle) {
    }

    public final void setGravity(int gravity) {
        setDropDownGravity(gravity);
    }

    /** Lists the menu's visible items as they are now. */
    @Override
    public final void show() {
        // The adapter is rebuilt on every show, so items hidden or shown since the last time are
        // reflected. addMenu must run first. Each row shows the item's title.
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, menu.getVisibleItems()));
        setEpicenterBounds(epicenterBounds);
        super.show();
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Flag 0 is the default perform. The popup then closes whatever the item did.
        menu.performItemAction((MenuItem) parent.getItemAtPosition(position), 0);
        dismiss();
    }
}

package app.ringtone.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a ringtone row does what the row's own "open" does.
 */
public final class RingtoneItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Code 1 is the open action. The list's adapter becomes the listener's target.
        new RingtoneClickListener(parent.getAdapter(), position, 1).onClick(view);
    }
}

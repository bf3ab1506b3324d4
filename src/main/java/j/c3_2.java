package j;

import android.view.View;
import android.widget.AdapterView;

import app.ringtone.ui.RingtoneAdapter;
import app.ringtone.ui.RingtoneClickListener;

/**
 * Code 2: a tap on a ringtone row does what the row's own "open" does.
 */
public final class c3_2 implements AdapterView.OnItemClickListener {
    public final Object target;
    public final int action;

    public c3_2(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (action) {
            case 2:
                new RingtoneClickListener(parent.getAdapter(), position, 1).onClick(view);
                break;
        }
    }
}

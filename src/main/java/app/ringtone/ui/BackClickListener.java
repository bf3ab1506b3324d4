/*
 * Maps a view click to one activity action chosen by a code fixed at construction.
 */
package app.ringtone.ui;

import android.app.Activity;
import android.view.View;

/**
 * Back buttons: code 3 goes back, code 4 closes the screen.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int action;
    public final Activity activity;

    public BackClickListener(int action, Activity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any code other than 3 or 4 matches no case, so the click does nothing.
        switch (action) {
            case 3:
                activity.onBackPressed();
                break;
            case 4:
                activity.finish();
                break;
        }
    }
}

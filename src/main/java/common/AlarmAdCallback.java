package common;

import android.widget.Toast;

import app.ads.AdCompletionListener;
import app.ringtone.ui.PlayGujRingsClickListener;

/**
 * After "set as alarm" and its ad, tells the user that the alarm sound changed.
 */
public final class AlarmAdCallback implements AdCompletionListener {
    public final PlayGujRingsClickListener listener;

    public AlarmAdCallback(PlayGujRingsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdComplete() {
        // The player activity is the toast's context.
        Toast.makeText(listener.playerActivity, "Alarm ringtone changed.", Toast.LENGTH_SHORT).show();
    }
}

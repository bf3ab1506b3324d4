package app.ringtone.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * The player's seek bar touch listener; it consumes nothing, so the seek bar takes the
 * touch itself.
 */
public final class SeekBarTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true here would stop the seek bar from being dragged.
        return false;
    }
}

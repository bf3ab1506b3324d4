package j;

import android.view.MotionEvent;
import android.view.View;

/**
 * Code 2: the player's seek bar touch listener; it consumes nothing, so the seek bar takes the
 * touch itself.
 */
public final class k2_2 implements View.OnTouchListener {
    // neither argument is used
    public k2_2(int action, Object target) {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}

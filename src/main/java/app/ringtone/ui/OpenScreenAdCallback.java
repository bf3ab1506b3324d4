package app.ringtone.ui;

import android.content.Intent;

import app.ads.AdCompletionListener;

/**
 * Opens the screen of the intent once the ad flow ends. Code 4: the player, from a ringtone row;
 * 5 to 7: a ringtone category, from the home menu.
 */
public final class OpenScreenAdCallback implements AdCompletionListener {
    public final Object listener;
    public final Intent intent;
    public final int code;

    public OpenScreenAdCallback(Object listener, Intent intent, int code) {
        this.listener = listener;
        this.intent = intent;
        this.code = code;
    }

    @Override
    public final void onAdComplete() {
        // Only code 4 holds a RingtoneClickListener. Every other code must hold a
        // MenuClickListener, or the cast throws.
        switch (code) {
            case 4:
                ((RingtoneAdapter) ((RingtoneClickListener) listener).target).activity.startActivity(intent);
                break;
            default:
                ((MenuClickListener) listener).activity.startActivity(intent);
                break;
        }
    }
}

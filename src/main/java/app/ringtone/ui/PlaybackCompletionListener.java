/*
 * When the shared preview player finishes, resets the item at the static playing position to not
 * started and redraws the list, so its button shows play again.
 */
package app.ringtone.ui;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final RingtoneAdapter adapter;

    public PlaybackCompletionListener(RingtoneAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ((RingtoneItem) RingtoneAdapter.ringtones.get(RingtoneAdapter.playingPosition)).state = 1;
        adapter.notifyDataSetChanged();
    }
}

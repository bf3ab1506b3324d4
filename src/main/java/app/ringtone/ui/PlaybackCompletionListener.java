package app.ringtone.ui;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final RingtoneAdapter adapter;

    public PlaybackCompletionListener(RingtoneAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCompletion(MediaPlayer p0) {
        ((RingtoneItem) RingtoneAdapter.ringtones.get(RingtoneAdapter.playingPosition)).state = 1;
        adapter.notifyDataSetChanged();
    }
}

package app.ringtone.ui;

import android.content.Intent;
import android.media.MediaPlayer;

import java.util.concurrent.TimeUnit;

import fennenor.navratri.gujarati.ringtones.Activity_Disclaimer;
import fennenor.navratri.gujarati.ringtones.Activity_PlayGujRings;
import fennenor.navratri.gujarati.ringtones.Activity_SplashScreen;
import fennenor.navratri.gujarati.ringtones.Startpage_activity;

/**
 * Code 24: the player's progress updater; code 25: the splash's step to the next screen.
 */
public final class ScreenTask implements Runnable {
    public final int action;
    public final Object target;

    public ScreenTask(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 24:
                // Code 24 requires the player activity as target.
                Activity_PlayGujRings player = (Activity_PlayGujRings) target;
                MediaPlayer mediaPlayer = player.mediaPlayer;
                // Stops when playback stops; the play button posts it again on resume.
                if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                    return;
                }
                player.lastPosition = mediaPlayer.getCurrentPosition();
                // Both the seek bar and the text use this position in ms.
                long position = (long) player.lastPosition;
                player.seekBar.setProgress((int) position);
                // Same "m : s" form as the duration in txttime.
                player.timeLapseText = String.format("%d : %d", TimeUnit.MILLISECONDS.toMinutes(position), TimeUnit.MILLISECONDS.toSeconds(position) % 60);
                player.timeLapseView.setText(player.timeLapseText);
                // Reposts every 100 ms while playing. The check above is what ends the loop.
                player.handler.postDelayed(this, 100L);
                break;
            case 25:
                // Code 25 requires the splash activity as target.
                Activity_SplashScreen splash = (Activity_SplashScreen) target;
                // The disclaimer shows until it has been accepted ("inst"), then the start page.
                splash.intent = new Intent(splash, splash.installed ? Startpage_activity.class : Activity_Disclaimer.class);
                splash.startActivity(splash.intent);
                // Finishing removes the splash, so back does not return to it.
                splash.finish();
                break;
        }
    }
}

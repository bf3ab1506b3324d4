package app.ringtone.ui;

import android.media.AudioManager;
import android.media.MediaPlayer;

import fennenor.navratri.gujarati.ringtones.Activity_PlayGujRings;
import fennenor.navratri.gujarati.ringtones.R;

/**
 * Reacts to audio focus changes for the player. The two constructor arguments may refer to the
 * same activity.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
	public final Activity_PlayGujRings playerActivity;
	public final Activity_PlayGujRings otherActivity;

	public AudioFocusListener(Activity_PlayGujRings MediaPlayer2Activity2, Activity_PlayGujRings OneDriveActivity) {
		this.playerActivity = MediaPlayer2Activity2;
		this.otherActivity = OneDriveActivity;
	}

	@Override
	public final void onAudioFocusChange(int i) {
		Activity_PlayGujRings MediaPlayer2Activity2 = playerActivity;
		Activity_PlayGujRings OneDriveActivity = otherActivity;
		// -3 is a duck-able loss, which drops volume to 10%. -2 is a transient loss, which pauses.
		// -1 is a permanent loss, which releases the player. 1 is a regain, which resumes.
		if (i != -3) {
			if (i == -2) {
				MediaPlayer mediaPlayer = OneDriveActivity.mediaPlayer;
				// Transient loss only acts when playback is running, so a track the user already
				// paused stays paused.
				if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
					return;
				}
				if (MediaPlayer2Activity2.mediaPlayer != null) {
					MediaPlayer2Activity2.mediaPlayer.pause();
				}
				MediaPlayer2Activity2.playButton.setImageDrawable(MediaPlayer2Activity2.getResources().getDrawable(R.drawable.round_play_arrow_select_24));
				MediaPlayer2Activity2.paused = true;
			} else if (i == -1) {
				if (MediaPlayer2Activity2.mediaPlayer == null) {
					return;
				}
				if (MediaPlayer2Activity2.mediaPlayer != null) {
					MediaPlayer2Activity2.mediaPlayer.stop();
					MediaPlayer2Activity2.mediaPlayer.release();
					MediaPlayer2Activity2.mediaPlayer = null;
				}
				MediaPlayer2Activity2.playButton.setImageDrawable(MediaPlayer2Activity2.getResources().getDrawable(R.drawable.round_play_arrow_select_24));
				MediaPlayer2Activity2.paused = true;
			} else if (i == 1) {
				// When the second player is null, the first one is restarted directly and the play
				// button is not updated.
				if (OneDriveActivity.mediaPlayer == null) {
					MediaPlayer two = MediaPlayer2Activity2.mediaPlayer;
					if (two != null) {
						try {
							two.start();
							MediaPlayer2Activity2.getClass();
							return;
						} catch (IllegalArgumentException | IllegalStateException e) {
							e.printStackTrace();
							return;
						}
					} else {
						return;
					}
				}
				if (MediaPlayer2Activity2.mediaPlayer != null) {
					// Back to full volume after a duck-able loss.
					OneDriveActivity.mediaPlayer.setVolume(1.0f, 1.0f);
					OneDriveActivity.mediaPlayer.start();
					MediaPlayer2Activity2.playButton.setImageDrawable(MediaPlayer2Activity2.getResources().getDrawable(R.drawable.round_pause_24));
					MediaPlayer2Activity2.paused = false;
				}
			}
		} else if (OneDriveActivity.mediaPlayer != null && OneDriveActivity.mediaPlayer.isPlaying()) {
			// The regain branch above restores full volume.
			OneDriveActivity.mediaPlayer.setVolume(0.1f, 0.1f);
		}
	}
}

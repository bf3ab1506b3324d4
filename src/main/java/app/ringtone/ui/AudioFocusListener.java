/*
 * Reacts to audio-focus changes for the ringtone player screen by acting on the activity's
 * mediaPlayer, playButton and paused fields. These are the same fields the play/pause button in
 * PlayGujRingsClickListener reads. Setting paused and the play icon on loss means the button's
 * next tap resumes playback.
 */
package app.ringtone.ui;

import android.media.AudioManager;
import android.media.MediaPlayer;

import fennenor.navratri.gujarati.ringtones.Activity_PlayGujRings;
import fennenor.navratri.gujarati.ringtones.R;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
	public final Activity_PlayGujRings playerActivity;
	public final Activity_PlayGujRings otherActivity;

	public AudioFocusListener(Activity_PlayGujRings playerActivity, Activity_PlayGujRings otherActivity) {
		this.playerActivity = playerActivity;
		this.otherActivity = otherActivity;
	}

	@Override
	public final void onAudioFocusChange(int focusChange) {
		// A duck-able loss drops volume to 10%, a transient loss pauses, a permanent loss releases
		// the player, and a regain resumes.
		if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
			// A transient loss does nothing unless otherActivity's player is playing right now.
			if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
				MediaPlayer mediaPlayer = otherActivity.mediaPlayer;
				if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
					return;
				}
				if (playerActivity.mediaPlayer != null) {
					playerActivity.mediaPlayer.pause();
				}
				playerActivity.playButton.setImageDrawable(playerActivity.getResources().getDrawable(R.drawable.round_play_arrow_select_24));
				playerActivity.paused = true;
			} else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
				// The player is stopped, released and nulled, so later code sees no player at all,
				// not a paused one.
				if (playerActivity.mediaPlayer == null) {
					return;
				}
				if (playerActivity.mediaPlayer != null) {
					playerActivity.mediaPlayer.stop();
					playerActivity.mediaPlayer.release();
					playerActivity.mediaPlayer = null;
				}
				playerActivity.playButton.setImageDrawable(playerActivity.getResources().getDrawable(R.drawable.round_play_arrow_select_24));
				playerActivity.paused = true;
			} else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
				// With no player on otherActivity, this restarts playerActivity's player, if any,
				// without changing the icon or paused flag. Errors from start are printed and
				// swallowed.
				if (otherActivity.mediaPlayer == null) {
					MediaPlayer player = playerActivity.mediaPlayer;
					if (player != null) {
						try {
							player.start();
							return;
						} catch (IllegalArgumentException | IllegalStateException e) {
							e.printStackTrace();
							return;
						}
					} else {
						return;
					}
				}
				// Otherwise playback resumes only if playerActivity also has a player, and the UI
				// returns to the playing state.
				if (playerActivity.mediaPlayer != null) {
					// Back to full volume after a duck-able loss.
					otherActivity.mediaPlayer.setVolume(1.0f, 1.0f);
					otherActivity.mediaPlayer.start();
					playerActivity.playButton.setImageDrawable(playerActivity.getResources().getDrawable(R.drawable.round_pause_24));
					playerActivity.paused = false;
				}
			}
		} else if (otherActivity.mediaPlayer != null && otherActivity.mediaPlayer.isPlaying()) {
			// The regain branch above restores full volume.
			otherActivity.mediaPlayer.setVolume(0.1f, 0.1f);
		}
	}
}

/*
 * Seeks the player when the user drags the seek bar. Progress is passed straight to seekTo as
 * milliseconds, the same unit the activity writes into the seek bar from getCurrentPosition.
 */
package app.ringtone.ui;

import android.widget.SeekBar;

import fennenor.navratri.gujarati.ringtones.Activity_PlayGujRings;

public final class PlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	public final Activity_PlayGujRings playerActivity;

	public PlayerSeekBarListener(Activity_PlayGujRings activity) {
		this.playerActivity = activity;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Updates made by code, such as from the progress updater, are ignored, so they never
		// trigger a seek.
		if (fromUser) {
			playerActivity.mediaPlayer.seekTo(progress);
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}

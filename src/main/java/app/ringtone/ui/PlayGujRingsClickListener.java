package app.ringtone.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import ads.signal.SignalDispatcher;

import common.AlarmAdCallback;

import provider.PathRoots;

import support.PermissionUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import fennenor.navratri.gujarati.ringtones.Activity_PlayGujRings;
import fennenor.navratri.gujarati.ringtones.R;

/**
 * One click listener class serves several buttons of the ringtone player screen, chosen by
 * signalType. 0 closes the screen, 1 sets the default ringtone, 2 sets the alarm sound, 3 opens
 * the contact picker, 4 shares the sound as an MP3, and any other value toggles play/pause. Each
 * case works on fields of Activity_PlayGujRings, which it shares with AudioFocusListener and
 * PlayerSeekBarListener.
 */
public final class PlayGujRingsClickListener implements View.OnClickListener {
	public final int signalType;
	public final Activity_PlayGujRings playerActivity;

	public PlayGujRingsClickListener(Activity_PlayGujRings activity, int signalType) {
		this.signalType = signalType;
		this.playerActivity = activity;
	}

	@Override
	public final void onClick(View view) {
		MediaPlayer mediaPlayer;
		long now2;
		Toast toast;
		// Used only by case 4, to hold the best matching path root found so far.
		Map.Entry entry = null;
		switch (signalType) {
			case 0:
				// The player is released and nulled before finishing, so nothing keeps playing
				// after the screen closes.
				mediaPlayer = playerActivity.mediaPlayer;
				if (mediaPlayer != null) {
					mediaPlayer.stop();
					playerActivity.mediaPlayer.release();
					playerActivity.mediaPlayer = null;
				}
				playerActivity.finish();
				break;
			case 1:
				now2 = SystemClock.elapsedRealtime();
				// Ignores repeated taps within 1.5 seconds.
				if (now2 - playerActivity.lastClickTime >= 1500) {
					playerActivity.lastClickTime = SystemClock.elapsedRealtime();
					// Writing system settings needs the special WRITE_SETTINGS grant. Without it
					// the user is sent to the system screen with request code 200, and nothing is
					// changed on this tap.
					if (Settings.System.canWrite(playerActivity.getApplicationContext())) {
						if (!PermissionUtil.hasPermissions(playerActivity, playerActivity.permissions)) {
							// Permission failure and copy/set failure share the single toast.show
							// below.
							toast = Toast.makeText(playerActivity.getApplicationContext(), "Please Allow Permission.", Toast.LENGTH_SHORT);
						} else if (Activity_PlayGujRings.setAsDefaultRingtone(playerActivity, playerActivity.copyRawToFile(playerActivity.resId), RingtoneManager.TYPE_RINGTONE)) {
							// When adSkipCounter is 1, the toast is shown directly. Otherwise an
							// ad runs first, and the callback handles what follows.
							if (playerActivity.adSkipCounter == 1) {
								playerActivity.adSkipCounter = 1;
								Toast.makeText(playerActivity, "Default ringtone changed.", Toast.LENGTH_SHORT).show();
								return;
							} else {
								// The ad manager receives a SignalDispatcher with type 22 that
								// points back at this listener, so the follow-up runs from that
								// callback.
								playerActivity.adManager.showIfEnabled(playerActivity, new SignalDispatcher(22, this));
								return;
							}
						} else {
							toast = Toast.makeText(playerActivity, "Failed - Check your SDCard", Toast.LENGTH_SHORT);
						}
						toast.show();
					} else {
						playerActivity.startActivityForResult(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:" + playerActivity.getPackageName())), 200);
					}
				}
				break;
			case 2:
				now2 = SystemClock.elapsedRealtime();
				// Uses the same 1.5-second debounce and the same lastClickTime field as case 1, so a
				// tap on either button blocks the other.
				if (now2 - playerActivity.lastClickTime >= 1500) {
					playerActivity.lastClickTime = SystemClock.elapsedRealtime();
					if (Settings.System.canWrite(playerActivity.getApplicationContext())) {
						if (!PermissionUtil.hasPermissions(playerActivity, playerActivity.permissions)) {
							toast = Toast.makeText(playerActivity.getApplicationContext(), "Please Allow Permission.", Toast.LENGTH_SHORT);
						} else if (Activity_PlayGujRings.setAsDefaultRingtone(playerActivity, playerActivity.copyRawToFile(playerActivity.resId), RingtoneManager.TYPE_ALARM)) {
							if (playerActivity.adSkipCounter == 1) {
								playerActivity.adSkipCounter = 1;
								Toast.makeText(playerActivity.getApplicationContext(), "Alarm ringtone changed.", Toast.LENGTH_SHORT).show();
								return;
							} else {
								playerActivity.adManager.showIfEnabled(playerActivity, new AlarmAdCallback(this));
								return;
							}
						} else {
							toast = Toast.makeText(playerActivity, "Failed - Check your SDCard", Toast.LENGTH_SHORT);
						}
						toast.show();
					} else {
						playerActivity.startActivityForResult(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:" + playerActivity.getPackageName())), 200);
					}
				}
				break;
			case 3:
				if (Settings.System.canWrite(playerActivity.getApplicationContext())) {
					if (!PermissionUtil.hasPermissions(playerActivity, playerActivity.permissions)) {
						Toast.makeText(playerActivity.getApplicationContext(), "Please Allow Permission.", Toast.LENGTH_SHORT).show();
					} else {
						// The copied file is kept in tempFile before the contact picker opens with
						// request code 7. This case has no debounce.
						playerActivity.tempFile = playerActivity.copyRawToFile(playerActivity.resId);
						playerActivity.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), 7);
					}
				} else {
					playerActivity.startActivityForResult(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:" + playerActivity.getPackageName())), 200);
				}
				break;
			case 4:
				// Without the required permissions the tap does nothing.
				if (PermissionUtil.hasPermissions(playerActivity, playerActivity.permissions)) {
					int mp3ResId = playerActivity.resId;
					InputStream rawStream = playerActivity.getApplicationContext().getResources().openRawResource(mp3ResId);
					String musicDir = playerActivity.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/" + "sounds" + "/";
					byte[] data = null;
					try {
						// The whole raw resource is read into one buffer sized by available().
						data = new byte[rawStream.available()];
						rawStream.read(data);
						rawStream.close();
					} catch (IOException unused) {
					}
					// The target is a "sounds" folder in the app-specific external music
					// directory, created on first use.
					if (!new File(musicDir).exists()) {
						new File(musicDir).mkdirs();
					}
					try {
						// Each share overwrites the same fixed file name, gujrings_.mp3.
						FileOutputStream fileOutputStream = new FileOutputStream(musicDir + "gujrings_.mp3");
						fileOutputStream.write(data);
						fileOutputStream.flush();
						fileOutputStream.close();
					} catch (IOException unused) {
					}
					playerActivity.getApplicationContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + musicDir + "gujrings_.mp3")));
					String authority = playerActivity.getPackageName() + ".fileProvider";
					File mp3File = new File(musicDir + "gujrings_.mp3");
					PathRoots pathRoots = new PathRoots(playerActivity, authority);
					try {
						String canonicalPath = mp3File.getCanonicalPath();
						// Picks the longest configured root that contains the file.
						for (Map.Entry mapEntry : pathRoots.roots.entrySet()) {
							String path = ((File) mapEntry.getValue()).getPath();
							if (canonicalPath.startsWith(path) && (entry == null || path.length() > ((File) entry.getValue()).getPath().length())) {
								entry = mapEntry;
							}
						}
						// A file outside every configured root throws; onClick does not catch it.
						if (entry == null) {
							throw new IllegalArgumentException("Failed to find configured root that contains " + canonicalPath);
						}
						String rootPath = ((File) entry.getValue()).getPath();
						// Skips the separating slash unless the root path already ends with one.
						int length = rootPath.endsWith("/") ? rootPath.length() : rootPath.length() + 1;
						String substring = canonicalPath.substring(length);
						// Slashes inside the relative path stay literal; the root key is encoded
						// as a whole.
						String encodedPath = Uri.encode((String) entry.getKey()) + '/' + Uri.encode(substring, "/");
						Uri shareUri = new Uri.Builder().scheme("content").authority(pathRoots.authority).encodedPath(encodedPath).build();
						Intent shareMp3Intent = new Intent("android.intent.action.SEND");
						shareMp3Intent.setType("audio/mp3");
						// Grants read-URI permission so the receiving app can open the content URI.
						shareMp3Intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						shareMp3Intent.putExtra("android.intent.extra.STREAM", shareUri);
						playerActivity.startActivity(Intent.createChooser(shareMp3Intent, "Share ring:"));
					} catch (IOException unused) {
						// Only getCanonicalPath can raise IOException here; it is rethrown as
						// IllegalArgumentException.
						throw new IllegalArgumentException("Failed to resolve canonical path for ".concat(mp3File.toString()));
					}
				}
				break;
			default:
				// Resuming moves the seek bar to the current position and restarts progressUpdater
				// 100 ms later. Pausing only swaps the icon and flag.
				if (playerActivity.paused) {
					playerActivity.mediaPlayer.start();
					double currentPosition = (double) playerActivity.mediaPlayer.getCurrentPosition();
					playerActivity.lastPosition = currentPosition;
					playerActivity.seekBar.setProgress((int) currentPosition);
					playerActivity.handler.postDelayed(playerActivity.progressUpdater, 100);
					playerActivity.playButton.setImageDrawable(playerActivity.getResources().getDrawable(R.drawable.round_pause_24));
					playerActivity.paused = false;
				} else {
					playerActivity.mediaPlayer.pause();
					playerActivity.playButton.setImageDrawable(playerActivity.getResources().getDrawable(R.drawable.round_play_arrow_select_24));
					playerActivity.paused = true;
				}
				break;
		}
	}
}

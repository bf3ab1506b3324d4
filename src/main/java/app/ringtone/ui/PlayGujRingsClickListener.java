package app.ringtone.ui;

import android.content.Intent;
import android.media.MediaPlayer;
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
 * signalType selects the action: 0 close, 1 set ringtone, 2 set alarm, 3 pick a contact, 4 share,
 * and any other value toggles play and pause.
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
		Map.Entry entry = null;
		switch (signalType) {
			case 0:
				Activity_PlayGujRings PlayGujRingsActivity = playerActivity;
				mediaPlayer = PlayGujRingsActivity.mediaPlayer;
				if (mediaPlayer != null) {
					mediaPlayer.stop();
					PlayGujRingsActivity.mediaPlayer.release();
					// The field is set to null after release so other handlers that check for null
					// do not touch a released player.
					PlayGujRingsActivity.mediaPlayer = null;
				}
				PlayGujRingsActivity.finish();
				break;
			case 1:
				Activity_PlayGujRings PlayGujRingsActivity2 = playerActivity;
				now2 = SystemClock.elapsedRealtime();
				long unusedTime = now2 - PlayGujRingsActivity2.unusedTime;
				// Ignores repeated taps within 1.5 seconds.
				if (unusedTime >= 1500) {
					PlayGujRingsActivity2.unusedTime = SystemClock.elapsedRealtime();
					// Ringtone changes need the write-settings grant. Without it, the user is sent
					// to the system screen with request code 200.
					if (Settings.System.canWrite(PlayGujRingsActivity2.getApplicationContext())) {
						if (!PermissionUtil.hasPermissions(PlayGujRingsActivity2, PlayGujRingsActivity2.permissions)) {
							toast = Toast.makeText(PlayGujRingsActivity2.getApplicationContext(), "Please Allow Permission.", 0);
						} else if (Activity_PlayGujRings.setAsDefaultRingtone(PlayGujRingsActivity2, PlayGujRingsActivity2.copyRawToFile(PlayGujRingsActivity2.resId), 1)) {
							// When unusedCounter is 1, the toast is shown directly. Otherwise an
							// ad runs first, and the callback handles what follows.
							if (PlayGujRingsActivity2.unusedCounter == 1) {
								PlayGujRingsActivity2.unusedCounter = 1;
								Toast.makeText(PlayGujRingsActivity2, "Default ringtone changed.", 0).show();
								return;
							} else {
								PlayGujRingsActivity2.adManager.showIfEnabled(PlayGujRingsActivity2, new SignalDispatcher(22, this));
								return;
							}
						} else {
							toast = Toast.makeText(PlayGujRingsActivity2, "Failed - Check your SDCard", 0);
						}
						toast.show();
					} else {
						PlayGujRingsActivity2.startActivityForResult(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:" + PlayGujRingsActivity2.getPackageName())), 200);
					}
				}
				break;
			case 2:
				Activity_PlayGujRings PlayGujRingsActivity3 = playerActivity;
				now2 = SystemClock.elapsedRealtime();
				long unusedTime2 = now2 - PlayGujRingsActivity3.unusedTime;
				// Uses the same 1.5-second debounce and the same unusedTime field as case 1, so a
				// tap on either button blocks the other.
				if (unusedTime2 >= 1500) {
					PlayGujRingsActivity3.unusedTime = SystemClock.elapsedRealtime();
					if (Settings.System.canWrite(PlayGujRingsActivity3.getApplicationContext())) {
						if (!PermissionUtil.hasPermissions(PlayGujRingsActivity3, PlayGujRingsActivity3.permissions)) {
							toast = Toast.makeText(PlayGujRingsActivity3.getApplicationContext(), "Please Allow Permission.", 0);
						} else if (Activity_PlayGujRings.setAsDefaultRingtone(PlayGujRingsActivity3, PlayGujRingsActivity3.copyRawToFile(PlayGujRingsActivity3.resId), 4)) {
							if (PlayGujRingsActivity3.unusedCounter == 1) {
								PlayGujRingsActivity3.unusedCounter = 1;
								Toast.makeText(PlayGujRingsActivity3.getApplicationContext(), "Alarm ringtone changed.", 0).show();
								return;
							} else {
								PlayGujRingsActivity3.adManager.showIfEnabled(PlayGujRingsActivity3, new AlarmAdCallback(this));
								return;
							}
						} else {
							toast = Toast.makeText(PlayGujRingsActivity3, "Failed - Check your SDCard", 0);
						}
						toast.show();
					} else {
						PlayGujRingsActivity3.startActivityForResult(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:" + PlayGujRingsActivity3.getPackageName())), 200);
					}
				}
				break;
			case 3:
				Activity_PlayGujRings PlayGujRingsActivity4 = playerActivity;
				if (Settings.System.canWrite(PlayGujRingsActivity4.getApplicationContext())) {
					if (!PermissionUtil.hasPermissions(PlayGujRingsActivity4, PlayGujRingsActivity4.permissions)) {
						Toast.makeText(PlayGujRingsActivity4.getApplicationContext(), "Please Allow Permission.", 0).show();
					} else {
						// The copied file is kept in tempFile so the contact-pick result (request
						// 7) can assign it.
						PlayGujRingsActivity4.tempFile = PlayGujRingsActivity4.copyRawToFile(PlayGujRingsActivity4.resId);
						PlayGujRingsActivity4.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), 7);
					}
				} else {
					PlayGujRingsActivity4.startActivityForResult(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:" + PlayGujRingsActivity4.getPackageName())), 200);
				}
				break;
			case 4:
				Activity_PlayGujRings PlayGujRingsActivity5 = playerActivity;
				if (PermissionUtil.hasPermissions(PlayGujRingsActivity5, PlayGujRingsActivity5.permissions)) {
					int mp3ResId = PlayGujRingsActivity5.resId;
					InputStream inputStreamR = PlayGujRingsActivity5.getApplicationContext().getResources().openRawResource(mp3ResId);
					// The app-specific music directory needs no storage permission and only holds
					// one shared file, so each share overwrites it.
					String sb = PlayGujRingsActivity5.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/" + "sounds" + "/";
					byte[] bArr = null;
					try {
						// available() is assumed to be the full length of the raw resource, and a
						// single read() is assumed to fill the buffer.
						bArr = new byte[inputStreamR.available()];
						inputStreamR.read(bArr);
						inputStreamR.close();
					} catch (IOException unused) {
					}
					if (!new File(sb).exists()) {
						new File(sb).mkdirs();
					}
					try {
						FileOutputStream fileOutputStream = new FileOutputStream(sb + "gujrings_.mp3");
						fileOutputStream.write(bArr);
						fileOutputStream.flush();
						fileOutputStream.close();
					} catch (IOException unused2) {
					}
					PlayGujRingsActivity5.getApplicationContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + sb + "gujrings_.mp3")));
					String mp3Uri = PlayGujRingsActivity5.getPackageName() + ".fileProvider";
					File mp3File = new File(sb + "gujrings_.mp3");
					PathRoots fileProvider = new PathRoots(PlayGujRingsActivity5, mp3Uri);
					try {
						String canonicalPath = mp3File.getCanonicalPath();
						// Picks the longest configured root that contains the file.
						for (Map.Entry mapEntry : fileProvider.roots.entrySet()) {
							String path = ((File) mapEntry.getValue()).getPath();
							if (canonicalPath.startsWith(path) && (entry == null || path.length() > ((File) entry.getValue()).getPath().length())) {
								entry = mapEntry;
							}
						}
						if (entry == null) {
							throw new IllegalArgumentException("Failed to find configured root that contains " + canonicalPath);
						}
						String path2 = ((File) entry.getValue()).getPath();
						// Skips the separator after the root. For root "/a/b" and path
						// "/a/b/c.mp3", the substring starts at 5 and gives "c.mp3".
						int length = path2.endsWith("/") ? path2.length() : path2.length() + 1;
						String substring = canonicalPath.substring(length);
						String encodedPath = Uri.encode((String) entry.getKey()) + '/' + Uri.encode(substring, "/");
						Uri build = new Uri.Builder().scheme("content").authority(fileProvider.authority).encodedPath(encodedPath).build();
						Intent shareMp3Intent = new Intent("android.intent.action.SEND");
						shareMp3Intent.setType("audio/mp3");
						// Flag 1 grants read-URI permission so the receiving app can open the
						// content URI.
						shareMp3Intent.addFlags(1);
						shareMp3Intent.putExtra("android.intent.extra.STREAM", build);
						PlayGujRingsActivity5.startActivity(Intent.createChooser(shareMp3Intent, "Share ring:"));
					} catch (IOException unused4) {
						throw new IllegalArgumentException("Failed to resolve canonical path for ".concat(mp3File.toString()));
					}
				}
				break;
			default:
				Activity_PlayGujRings PlayGujRingsActivity6 = playerActivity;
				if (PlayGujRingsActivity6.paused) {
					PlayGujRingsActivity6.mediaPlayer.start();
					double currentPosition = (double) PlayGujRingsActivity6.mediaPlayer.getCurrentPosition();
					PlayGujRingsActivity6.lastPosition = currentPosition;
					PlayGujRingsActivity6.seekBar.setProgress((int) currentPosition);
					// Restarts the 100 ms progress updates that drive the seek bar while playback
					// continues.
					PlayGujRingsActivity6.handler.postDelayed(PlayGujRingsActivity6.progressUpdater, 100);
					PlayGujRingsActivity6.playButton.setImageDrawable(PlayGujRingsActivity6.getResources().getDrawable(R.drawable.round_pause_24));
					PlayGujRingsActivity6.paused = false;
				} else {
					PlayGujRingsActivity6.mediaPlayer.pause();
					PlayGujRingsActivity6.playButton.setImageDrawable(PlayGujRingsActivity6.getResources().getDrawable(R.drawable.round_play_arrow_select_24));
					PlayGujRingsActivity6.paused = true;
				}
				break;
		}
	}
}

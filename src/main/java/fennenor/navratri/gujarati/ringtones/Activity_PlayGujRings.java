/*
 * Plays one raw sound chosen by the launching intent, shows its length and progress on a seek bar,
 * and lets the user make it a ringtone, alarm or contact ringtone, or share it. onCreate builds
 * and starts the MediaPlayer, posts progressUpdater on the shared handler, requests audio focus
 * and asks for audio or storage permissions. Clicks go to PlayGujRingsClickListener instances told
 * apart by codes 0 to 5. copyRawToFile writes the sound as an mp3 file, and setAsDefaultRingtone
 * and the contact-pick result in onActivityResult register a file in MediaStore. onPause,
 * onBackPressed and onDestroy pause or release the player.
 */
package fennenor.navratri.gujarati.ringtones;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.google.android.ads.nativetemplates.TemplateViewSmall;
import com.google.android.gms.ads.nativead.NativeAd;
import androidx.appcompat.app.AppCompatActivity;

import permissions.PermissionCancelListener;
import permissions.PermissionPermanentListener;

import support.PermissionUtil;

import app.ringtone.ui.ActivityCallback;
import app.ringtone.ui.AudioFocusListener;
import app.ringtone.ui.PlayGujRingsClickListener;
import app.ringtone.ui.PlayerSeekBarListener;
import app.ringtone.ui.ScreenTask;
import app.ringtone.ui.SeekBarTouchListener;

import app.ads.AdManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import fennenor.navratri.gujarati.ringtones.personalads.AppOpenManager;

public class Activity_PlayGujRings extends AppCompatActivity implements ActivityCallback {
    public AdManager adManager;
    public ImageView backButton;
    public LinearLayout ringtoneButton;
    public LinearLayout alarmButton;
    public LinearLayout contactButton;
    public LinearLayout shareButton;
    /**
     * Null once onBackPressed or onDestroy has released it; onPause and onDestroy check for null
     * before using it.
     */
    public MediaPlayer mediaPlayer;
    public SeekBar seekBar;
    public TextView timeView;
    public TextView timeLapseView;
    public String contactNumber;
    public String contactName;
    public ImageView playButton;
    /**
     * Playback position and length in milliseconds, kept as doubles and cast to int or long for
     * the seek bar and time text.
     */
    public double lastPosition = 0.0d;
    public double duration = 0.0d;
    /**
     * Runs progressUpdater; onDestroy removes its pending callbacks so no update runs after the
     * screen is gone.
     */
    public final Handler handler = new Handler();
    public AudioManager audioManager = null;
    public String title = "";
    public String fileName = "";
    /**
     * Raw resource id found from fileName in onCreate; getIdentifier gives 0 when no raw resource
     * has that name.
     */
    public int resId = 0;
    /**
     * Tracks whether playback is paused, set false in onCreate and true in onPause alongside the
     * matching icon.
     */
    public boolean paused = true;
    public int adSkipCounter = 0;
    public long lastClickTime = 0;
    /**
     * One listener class serves every button; the second argument tells them apart, 1 to 5 here
     * and 0 for the back button.
     */
    public final PlayGujRingsClickListener ringtoneClick = new PlayGujRingsClickListener(this, 1);
    public final PlayGujRingsClickListener alarmClick = new PlayGujRingsClickListener(this, 2);
    public final PlayGujRingsClickListener contactClick = new PlayGujRingsClickListener(this, 3);
    public final PlayGujRingsClickListener shareClick = new PlayGujRingsClickListener(this, 4);
    public final PlayGujRingsClickListener playPauseClick = new PlayGujRingsClickListener(this, 5);

    /**
     * Filled in onCreate by API level and used both to check and to request the grants.
     */
    public String[] permissions;
    /**
     * File used by the contact path in onActivityResult; it must be set before the picker returns,
     * since its name is read there.
     */
    public File tempFile;
    public AudioFocusListener audioFocusListener;

    public String timeLapseText = "0 : 0";

    /**
     * Posted on handler 100 ms after playback starts in onCreate and removed in onDestroy.
     */
    public final ScreenTask progressUpdater = new ScreenTask(24, this);

    @Override
    public final void onDestroy() {
        // The native ad held by the shared AdManager instance is destroyed along with this screen.
        AdManager adManager = AdManager.getInstance(this);
        NativeAd nativeAd = adManager.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // However the screen goes, the player, the progress updates and the audio focus end with it.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        this.handler.removeCallbacks(this.progressUpdater);
        // Releases the focus requested in onCreate; the same listener object must be passed for
        // the request to be matched.
        this.audioManager.abandonAudioFocus(this.audioFocusListener);
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_gujrings);
        this.adManager = AdManager.getInstance(this);
        TemplateViewSmall templateViewSmall = (TemplateViewSmall) findViewById(R.id.my_template);
        this.adManager.loadNativeAd(this, templateViewSmall);
        this.backButton = (ImageView) findViewById(R.id.back);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // The extras must hold title, fnameis and fileno; a missing or non-numeric fileno makes
        // parseInt throw NumberFormatException.
        this.title = extras.getString("title");
        this.fileName = intent.getExtras().getString("fnameis");
        String fileNo = intent.getExtras().getString("fileno");
        int fileNumber = Integer.parseInt(fileNo);
        this.resId = getResources().getIdentifier(this.fileName, "raw", getPackageName());
        // MediaPlayer.create returns an already prepared player for the resource, or null if it
        // cannot be created.
        this.mediaPlayer = MediaPlayer.create(this, this.resId);
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        this.playButton = (ImageView) findViewById(R.id.ivb_play);
        TextView audioName = (TextView) findViewById(R.id.audio_name);
        audioName.setText(this.title);
        this.timeView = (TextView) findViewById(R.id.txttime);
        this.ringtoneButton = (LinearLayout) findViewById(R.id.ringtone);
        this.alarmButton = (LinearLayout) findViewById(R.id.alarm);
        this.contactButton = (LinearLayout) findViewById(R.id.contact);
        this.shareButton = (LinearLayout) findViewById(R.id.rshare);
        this.timeLapseView = (TextView) findViewById(R.id.txttimelapse);
        this.duration = this.mediaPlayer.getDuration();
        // Formats minutes and leftover seconds without padding: 125000 ms gives 2 minutes and 125
        // - 120 = 5 seconds, shown as 2 : 5.
        this.timeView.setText(String.format("%d : %d", Long.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) this.duration)), Long.valueOf((TimeUnit.MILLISECONDS.toSeconds((long) this.duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) this.duration))))));
        SeekBar seekBar = (SeekBar) findViewById(R.id.seekBarAudio);
        this.seekBar = seekBar;
        // Max is the length in ms, so seek bar progress equals playback position in ms.
        seekBar.setMax((int) this.duration);
        this.seekBar.setPadding(0, 0, 0, 0);
        this.seekBar.setOnTouchListener(new SeekBarTouchListener());
        this.seekBar.setOnSeekBarChangeListener(new PlayerSeekBarListener(this));
        this.playButton.setOnClickListener(this.playPauseClick);
        // Any exception from prepare is ignored and playback starts regardless.
        try {
            this.mediaPlayer.prepare();
        } catch (Exception e) {
        }
        this.mediaPlayer.start();
        // The seek bar starts at the current position, and the first progress update runs 100 ms
        // later.
        this.lastPosition = this.mediaPlayer.getCurrentPosition();
        this.seekBar.setProgress((int) this.lastPosition);
        this.handler.postDelayed(this.progressUpdater, 100L);
        // While playing, the button shows the pause icon and paused is false.
        this.playButton.setImageDrawable(getResources().getDrawable(R.drawable.round_pause_24));
        this.paused = false;
        // Back uses code 0; the other buttons use the listeners built as fields.
        this.backButton.setOnClickListener(new PlayGujRingsClickListener(this, 0));
        this.ringtoneButton.setOnClickListener(this.ringtoneClick);
        this.alarmButton.setOnClickListener(this.alarmClick);
        this.contactButton.setOnClickListener(this.contactClick);
        this.shareButton.setOnClickListener(this.shareClick);
        this.audioFocusListener = new AudioFocusListener(this, this);
        // Requests lasting focus on the music stream, so other apps are asked to stop while this
        // one plays.
        this.audioManager.requestAudioFocus(this.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        // API 33 and above ask only for READ_MEDIA_AUDIO; older levels ask for both external
        // storage permissions.
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = new String[]{"android.permission.READ_MEDIA_AUDIO"};
        } else {
            permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        }
        // Asked once on opening; onRequestPermissionsResult handles code 100.
        if (!PermissionUtil.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 100);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }


    @Override
    public final void onPause() {
        super.onPause();
        // When the app may not yet write system settings, the shared AppOpenManager flag is
        // raised.
        if (!Settings.System.canWrite(getApplicationContext())) {
            AppOpenManager.writeSettingsPending = true;
        }
        // Leaving the screen pauses playback and shows the play icon; nothing in onResume restarts
        // it.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.pause();
            this.playButton.setImageDrawable(getResources().getDrawable(R.drawable.round_play_arrow_select_24));
            this.paused = true;
        }
    }

    @Override
    public final void onBackPressed() {
        // Stops and releases the player, then nulls it so onPause and onDestroy skip it.
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        finish();
        super.onBackPressed();
    }


    /**
     * Reads the whole raw resource into memory, writes it to sounds/ under the app's external
     * files directory as nGujRings_ plus the current time in ms plus .mp3, asks the media scanner
     * to index it, and returns that File.
     */
    public final File copyRawToFile(int rawResId) {
        InputStream rawStream = getApplicationContext().getResources().openRawResource(rawResId);
        byte[] data = null;
        String directory = getExternalFilesDir(null).getAbsolutePath() + "/sounds/";
        try {
            // The buffer is sized by available() and filled with one read call; if an IOException
            // comes first, data stays null.
            data = new byte[rawStream.available()];
            rawStream.read(data);
            rawStream.close();
        } catch (IOException e) {
        }
        // The millisecond timestamp gives each copy a name distinct from earlier copies.
        String soundFileName = "nGujRings_" + Calendar.getInstance().getTimeInMillis() + ".mp3";
        if (!new File(directory).exists()) {
            new File(directory).mkdirs();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(directory + soundFileName);
            fileOutputStream.write(data);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e2) {
        }
        getApplicationContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + directory + soundFileName)));
        return new File(directory, soundFileName);
    }

    /**
     * Inserts the file into MediaStore and makes it the default sound of the given type, a
     * ringtone or an alarm. Returns false only when the API 29+ copy fails.
     */
    public static boolean setAsDefaultRingtone(Activity_PlayGujRings activity, File file, int type) {
        // Title and display name both take the file name.
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.TITLE, file.getName());
        contentValues.put("_display_name", file.getName());
        // API 30 and above get the audio/mpeg type, older levels audio/mp3.
        contentValues.put("mime_type", Build.VERSION.SDK_INT >= 30 ? "audio/mpeg" : "audio/mp3");
        contentValues.put("is_music", Boolean.TRUE);
        // TYPE_RINGTONE sets is_ringtone and TYPE_ALARM sets is_alarm; any other type sets neither
        // flag.
        if (RingtoneManager.TYPE_RINGTONE == type) {
            contentValues.put("is_ringtone", Boolean.TRUE);
        } else if (RingtoneManager.TYPE_ALARM == type) {
            contentValues.put("is_alarm", Boolean.TRUE);
        }
        // From API 29 a new MediaStore row is inserted without a file path, and the file's bytes
        // are streamed into it through the content resolver.
        if (Build.VERSION.SDK_INT >= 29) {
            Uri insertedUri = activity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues);
            try {
                OutputStream outputStream = activity.getContentResolver().openOutputStream(insertedUri);
                try {
                    // The whole file is read into one buffer of its length before writing.
                    int length = (int) file.length();
                    byte[] buffer = new byte[length];
                    try {
                        BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
                        bufferedInputStream.read(buffer, 0, length);
                        bufferedInputStream.close();
                        outputStream.write(buffer);
                        if (outputStream != null) {
                            outputStream.close();
                        }
                        outputStream.flush();
                    } catch (IOException unused) {
                        return false;
                    }
                } finally {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
            } catch (Exception e) {
                return false;
            }
            // Points the system default of the given type at the new row; writing that setting
            // needs the write-settings grant that onPause tests with canWrite.
            RingtoneManager.setActualDefaultRingtoneUri(activity, type, insertedUri);
        } else {
            // Below API 29 the row carries the file path in _data instead of streamed bytes.
            contentValues.put("_data", file.getAbsolutePath());
            Uri contentUriForPath = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            // Rows already holding this path are deleted before the new row is inserted.
            activity.getContentResolver().delete(contentUriForPath, "_data=\"" + file.getAbsolutePath() + "\"", null);
            Uri insertedUri = activity.getContentResolver().insert(contentUriForPath, contentValues);
            // The default of the given type is pointed at the row just inserted.
            RingtoneManager.setActualDefaultRingtoneUri(activity, type, insertedUri);
            ContentResolver contentResolver = activity.getContentResolver();
            Uri secondContentUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            Objects.requireNonNull(secondContentUri);
            contentResolver.insert(secondContentUri, contentValues);
        }
        return true;
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 with a non-empty result is handled; a cancelled request arrives
        // with empty arrays.
        if (100 == requestCode && grantResults.length > 0) {
            ArrayList deniedPermissions = new ArrayList();
            // grantResults lines up with permissions by index, so each denied name is collected.
            for (int index = 0; index < permissions.length; index++) {
                if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                    deniedPermissions.add(permissions[index]);
                }
            }
            if (!deniedPermissions.isEmpty()) {
                for (String permission : (ArrayList<String>) deniedPermissions) {
                    // Below API 33 POST_NOTIFICATIONS is skipped; a dialog is shown only for a
                    // denied permission whose rationale may still be shown.
                    if ((Build.VERSION.SDK_INT >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) && ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        // The OK listener gets the whole denied list, not just this permission.
                        PermissionPermanentListener permissionPermanentListener = new PermissionPermanentListener(this, deniedPermissions);
                        PermissionCancelListener permissionCancelListener = new PermissionCancelListener();
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.PermissionTheme);
                        dialogBuilder.setMessage("Some permissions are not granted. Application may not work as expected. Do you want to grant them?");
                        dialogBuilder.setPositiveButton("OK", permissionPermanentListener);
                        dialogBuilder.setNegativeButton("Cancel", permissionCancelListener);
                        dialogBuilder.create().show();
                        // Returning after the first match keeps it to one dialog; if no denied
                        // permission qualifies, none is shown.
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 7 with RESULT_OK is the contact pick result; data holds the contact URI.
        if (requestCode == 7 && resultCode == RESULT_OK) {
            Uri uriData = data.getData();
            // Ends as the outcome for the last phone number processed; it stays false when the
            // contact has no number or no phone rows.
            boolean ringtoneSet = false;
            // Reads display name, id and has_phone_number from the picked contact's row.
            Cursor cursor = this.getApplicationContext().getContentResolver().query(uriData, null, null, null, null);
            if (cursor.moveToFirst()) {
                String name = cursor.getString(cursor.getColumnIndex("display_name"));
                String id = cursor.getString(cursor.getColumnIndex("_id"));
                // has_phone_number is 1 for a contact with at least one number; any other value
                // skips straight to the failure toast.
                if (Integer.valueOf(cursor.getString(cursor.getColumnIndex("has_phone_number"))).intValue() == 1) {
                    // Phone rows are matched to the picked contact by its id.
                    Cursor phoneCursor = this.getApplicationContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{id}, null);
                    // Each phone number of the picked contact gets the sound file as its custom ringtone.
                    while (phoneCursor.moveToNext()) {
                        // data1 holds the number in a phone row.
                        String number = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
                        this.contactName = name;
                        this.contactNumber = number;
                        // tempFile must already hold the sound file, since its name is read below.
                        File file = this.tempFile;
                        final ContentResolver contentResolver = this.getApplicationContext().getContentResolver();
                        final ContentValues values = new ContentValues();
                        // PhoneLookup maps the number back to a contact, giving its _id and lookup
                        // key to build the URI that is updated.
                        final Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, this.contactNumber);
                        String[] projection = {"_id", "lookup"};
                        boolean inserted = true;
                        Cursor lookupCursor = this.getApplicationContext().getContentResolver().query(uri, projection, null, null, null);
                        if (lookupCursor != null && lookupCursor.moveToFirst()) {
                            lookupCursor.moveToFirst();
                            long contactId = lookupCursor.getLong(0);
                            String lookupKey = lookupCursor.getString(1);
                            Uri lookupUri = ContactsContract.Contacts.getLookupUri(contactId, lookupKey);
                            // The same values object is later reused for the contact update, so it
                            // carries title and mime type too.
                            values.put(MediaStore.MediaColumns.TITLE, file.getName());
                            if (Build.VERSION.SDK_INT >= 30) {
                                values.put("mime_type", "audio/mpeg");
                            } else {
                                values.put("mime_type", "audio/mp3");
                            }
                            // From API 29 the file is streamed into a new MediaStore row, as in
                            // setAsDefaultRingtone, and any failure sets inserted to false.
                            if (Build.VERSION.SDK_INT >= 29) {
                                Uri ringtoneUri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                                try {
                                    OutputStream outputStream = getContentResolver().openOutputStream(ringtoneUri);
                                    try {
                                        int length = (int) file.length();
                                        byte[] buffer = new byte[length];
                                        try {
                                            BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
                                            bufferedInputStream.read(buffer, 0, length);
                                            bufferedInputStream.close();
                                            outputStream.write(buffer);
                                            if (outputStream != null) {
                                                outputStream.close();
                                            }
                                            outputStream.flush();
                                        } catch (IOException unused) {
                                            inserted = false;
                                        }
                                    } finally {
                                        if (outputStream != null) {
                                            outputStream.close();
                                        }
                                    }
                                } catch (Exception e) {
                                    inserted = false;
                                }
                                // custom_ringtone is set only after a successful copy with a
                                // non-null row URI.
                                if (inserted) {
                                    if (ringtoneUri != null) {
                                        String uriString = ringtoneUri.toString();
                                        values.put("custom_ringtone", uriString);
                                        // The new row URI is logged at error level under a tag
                                        // built from the contacts URI.
                                        Log.e("Uri String for " + ContactsContract.Contacts.CONTENT_URI, uriString);
                                        contentResolver.update(lookupUri, values, null, null);
                                    }
                                }
                            } else {
                                // Below API 29 rows with this path are deleted, then a row marked
                                // is_ringtone is inserted with the path in _data.
                                contentResolver.delete(MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath()), "_data=\"" + file.getAbsolutePath() + "\"", null);
                                values.put("_data", file.getAbsolutePath());
                                values.put("is_ringtone", Boolean.TRUE);
                                final Uri ringtoneUri = contentResolver.insert(MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath()), values);
                                if (ringtoneUri != null) {
                                    String uriString = ringtoneUri.toString();
                                    values.put("custom_ringtone", uriString);
                                    Log.e("Uri String for " + ContactsContract.Contacts.CONTENT_URI, uriString);
                                    contentResolver.update(lookupUri, values, null, null);
                                    // This path shows a toast per number, so a success here is
                                    // followed by the final toast as well.
                                    Toast.makeText(this.getApplicationContext(), " Ringtone Set to" + this.contactName, Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            // No phone row for this number, so nothing is set for it.
                            inserted = false;
                        }
                        if (lookupCursor != null) {
                            lookupCursor.close();
                        }
                        // Overwritten for each number: with two numbers where only the first is
                        // found, ringtoneSet ends false and the failure toast shows.
                        ringtoneSet = inserted;
                    }
                    phoneCursor.close();
                }
            }
            cursor.close();
            // One toast reports the outcome, naming the last contact that was processed.
            if (ringtoneSet) {
                Toast.makeText(this.getApplicationContext(), " Ringtone Set to " + this.contactName, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "Failed - Check your SDCard", Toast.LENGTH_SHORT).show();
            }
        }
    }
}

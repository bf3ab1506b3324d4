/*
 * Tests Activity_PlayGujRings, the single-sound player opened with title, file name and number
 * extras. It covers playback and the seek bar, audio focus changes and the ways of leaving, the
 * media permission request flow, and setting the sound as the default ringtone, as the alarm or as
 * a contact's ringtone. It also covers sharing the sound. Before each test, every media source is
 * given a 125 s length, ads are turned off and AppOpenManager's pending write-settings flag is
 * reset, since both keep state across activities.
 */
package fennenor.navratri.gujarati.ringtones;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.ads.AdManager;
import fennenor.navratri.gujarati.ringtones.personalads.AppOpenManager;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    static final String PERM = "android.permission.READ_MEDIA_AUDIO";
    /**
     * Uri the tests expect the player to use for its inserted sound in the ringtone, alarm and
     * contact checks.
     */
    static final Uri SOUND = Uri.parse("content://media/external/audio/media/1");
    final Application app = RuntimeEnvironment.getApplication();
    ActivityController<Activity_PlayGujRings> c;
    Activity_PlayGujRings a;

    @Before
    public void setUp() {
        // A 125000 ms length shows in txttime as "2 : 5", that is 2 min 5 s with no zero padding.
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(125000, 0));
        AdManager.getInstance(app).showAdFlag = "false";
        AppOpenManager.writeSettingsPending = false;
    }

    /** Opens the player on gujgarba1, with the media permission when asked, and lets 2 s pass. */
    Activity_PlayGujRings open(boolean granted) {
        if (granted) {
            // The permission is granted before the activity is built, so it is already held at
            // creation.
            shadowOf(app).grantPermissions(PERM);
        }
        c = Robolectric.buildActivity(Activity_PlayGujRings.class, new Intent()
                .putExtra("title", "Garba").putExtra("fnameis", "gujgarba1").putExtra("fileno", "1")).setup();
        a = c.get();
        // Two seconds of main-looper time let posted playback and position updates run.
        idle(2000);
        return a;
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    void writeSettings(int mode) {
        // Sets the WRITE_SETTINGS app-op for this app's uid; the ringtone paths read it to choose
        // between writing settings and asking for access.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), mode);
    }

    String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    int icon() {
        // The resource id the play button's drawable was created from tells the play icon from the
        // pause icon.
        return shadowOf(a.playButton.getDrawable()).getCreatedFromResId();
    }

    void click(int id) {
        a.findViewById(id).performClick();
    }

    void assertRawBytes(File f) throws Exception {
        // The copied file must match the raw resource byte for byte.
        assertArrayEquals(app.getResources().openRawResource(R.raw.gujgarba1).readAllBytes(), Files.readAllBytes(f.toPath()));
    }

    ContentValues inserted() {
        // Values of the first insert the shadow resolver recorded.
        return shadowOf(a.getContentResolver()).getInsertStatements().get(0).getContentValues();
    }

    @Test
    public void playsAndFollowsThePosition() {
        open(true);
        assertTrue(a.mediaPlayer.isPlaying());
        assertEquals("Garba", text(R.id.audio_name));
        assertEquals("2 : 5", text(R.id.txttime));
        // 2 s from opening plus 59.5 s is 61.5 s, shown as "1 : 1" with the fraction dropped.
        idle(59500);
        assertEquals("1 : 1", text(R.id.txttimelapse));
        // The seek bar follows the player to within 100 ms.
        assertEquals(a.mediaPlayer.getCurrentPosition(), a.seekBar.getProgress(), 100);
        // A user move of the seek bar to 90000 is passed on to the player as a seek.
        shadowOf(a.seekBar).getOnSeekBarChangeListener().onProgressChanged(a.seekBar, 90000, true);
        assertEquals(90000, shadowOf(a.mediaPlayer).getPendingSeek());
        click(R.id.ivb_play);
        assertFalse(a.mediaPlayer.isPlaying());
        assertEquals(R.drawable.round_play_arrow_select_24, icon());
        // While paused, the seek bar stays put over the next second.
        int p = a.seekBar.getProgress();
        idle(1000);
        assertEquals(p, a.seekBar.getProgress());
        click(R.id.ivb_play);
        assertTrue(a.mediaPlayer.isPlaying());
        assertEquals(R.drawable.round_pause_24, icon());
    }

    @Test
    public void audioFocusBackAndLeaving() {
        AudioManager.OnAudioFocusChangeListener f = shadowOf(open(true).audioManager).getLastAudioFocusRequest().listener;
        // Ducking lowers the volume to 0.1, and regaining focus restores 1.
        f.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(0.1f, shadowOf(a.mediaPlayer).getLeftVolume(), 0);
        f.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1f, shadowOf(a.mediaPlayer).getLeftVolume(), 0);
        // A transient loss pauses and shows the play icon; the gain that follows resumes and shows
        // pause.
        f.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(a.mediaPlayer.isPlaying());
        assertEquals(R.drawable.round_play_arrow_select_24, icon());
        f.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(a.mediaPlayer.isPlaying());
        assertEquals(R.drawable.round_pause_24, icon());
        // A permanent loss releases the player and clears the field; a later duck event on the
        // null player must not throw.
        f.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertNull(a.mediaPlayer);
        f.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        open(true);
        // Back releases the player and finishes the activity.
        click(R.id.back);
        assertNull(a.mediaPlayer);
        assertTrue(a.isFinishing());
        c.pause();
        // Pausing this finishing player with the default app-op leaves the flag unset; below,
        // pausing an open player after WRITE_SETTINGS is errored sets it and marks the player
        // paused.
        assertFalse(AppOpenManager.writeSettingsPending);
        writeSettings(AppOpsManager.MODE_ERRORED);
        open(true);
        c.pause();
        assertFalse(a.mediaPlayer.isPlaying());
        assertTrue(a.paused);
        assertTrue(AppOpenManager.writeSettingsPending);
        // onBackPressed releases the player just as the back button does.
        a.onBackPressed();
        assertNull(a.mediaPlayer);
        assertTrue(a.isFinishing());
        f = shadowOf(open(true).audioManager).getLastAudioFocusRequest().listener;
        MediaPlayer p = a.mediaPlayer;
        // A full teardown brings the player to END and abandons the same focus listener that was
        // requested.
        c.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(p).getState());
        assertSame(f, shadowOf(a.audioManager).getLastAbandonedAudioFocusListener());
    }

    @Test
    public void asksForMediaPermission() {
        open(false);
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        // Without the grant, opening the player requests READ_MEDIA_AUDIO with code 100.
        assertEquals(100, r.requestCode);
        assertArrayEquals(new String[] {PERM}, r.requestedPermissions);
        int[] denied = {-1};
        // A denial without a rationale shows no dialog.
        a.onRequestPermissionsResult(100, r.requestedPermissions, denied);
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PERM, true);
        // With a rationale the denial shows a dialog, and its positive button requests the
        // permission again.
        a.onRequestPermissionsResult(100, r.requestedPermissions, denied);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        ShadowActivity.PermissionsRequest again = shadowOf(a).getLastRequestedPermission();
        assertNotSame(r, again);
        assertEquals(100, again.requestCode);
        // A further denial shows the dialog again; its negative button closes it without a new
        // request.
        a.onRequestPermissionsResult(100, r.requestedPermissions, denied);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(d.isShowing());
        assertSame(again, shadowOf(a).getLastRequestedPermission());
    }

    @Test
    public void setsDefaultRingtone() throws Exception {
        open(true);
        // Two quick clicks still leave exactly one copied file and one insert.
        click(R.id.ringtone);
        click(R.id.ringtone);
        File[] f = new File(a.getExternalFilesDir(null), "sounds").listFiles();
        assertEquals(1, f.length);
        // The copy is named nGujRings_ followed by digits and .mp3.
        assertTrue(f[0].getName().matches("nGujRings_\\d+\\.mp3"));
        assertRawBytes(f[0]);
        assertEquals(1, shadowOf(a.getContentResolver()).getInsertStatements().size());
        assertTrue(inserted().getAsBoolean("is_ringtone"));
        assertEquals(SOUND, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
        assertEquals(SOUND.toString(), Settings.System.getString(app.getContentResolver(), "ringtone"));
        assertEquals("Default ringtone changed.", ShadowToast.getTextOfLatestToast());
        idle(1500);
        writeSettings(AppOpsManager.MODE_ERRORED);
        click(R.id.ringtone);
        // With write settings refused, the click asks for MANAGE_WRITE_SETTINGS for this package,
        // with code 200.
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(200, r.requestCode);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, r.intent.getAction());
        assertEquals("package:" + app.getPackageName(), r.intent.getDataString());
        idle(1500);
        writeSettings(AppOpsManager.MODE_ALLOWED);
        // Settings are writable again, but without the media permission the click only shows a
        // toast.
        shadowOf(app).denyPermissions(PERM);
        click(R.id.ringtone);
        assertEquals("Please Allow Permission.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setsAlarm() {
        open(true);
        click(R.id.alarm);
        // The alarm insert sets is_alarm, and the sound becomes the TYPE_ALARM default.
        assertTrue(inserted().getAsBoolean("is_alarm"));
        assertEquals(SOUND, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM));
        assertEquals("Alarm ringtone changed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setsContactRingtone() {
        Map<String, Cursor> rows = new HashMap<>();
        rows.put("contacts/1", cursor(new String[] {"display_name", "_id", "has_phone_number"}, "Anna", "1", "1"));
        rows.put("contacts/2", cursor(new String[] {"display_name", "_id", "has_phone_number"}, "Bob", "2", "0"));
        rows.put("data/phones1", cursor(new String[] {"data1"}, "123"));
        rows.put("phone_lookup/123", cursor(new String[] {"_id", "lookup"}, 7, "k"));
        // The anonymous subclass registers itself through the TestContacts constructor and answers
        // each query from the map by key.
        TestContacts p = new TestContacts() {
            @Override
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
                // The key is the path without its leading slash, plus the first selection argument
                // when there is one, for example "data/phones" with "1" gives data/phones1.
                return rows.get(u.getPath().substring(1) + (a == null ? "" : a[0]));
            }
        };
        open(true);
        click(R.id.contact);
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        // Pick request with code 7 on the contacts Uri.
        assertEquals(7, r.requestCode);
        assertEquals(Intent.ACTION_PICK, r.intent.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, r.intent.getData());
        // The temp file already exists before any pick result comes back.
        assertTrue(a.tempFile.exists());
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/1")));
        // Anna has a phone number, so 123 leads to the phone_lookup row (_id 7, lookup k), and the
        // update goes to that lookup Uri with SOUND as the value.
        assertEquals(List.of(ContactsContract.Contacts.getLookupUri(7, "k") + " " + SOUND), p.updates);
        assertEquals(" Ringtone Set to Anna", ShadowToast.getTextOfLatestToast());
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/2")));
        // Bob's has_phone_number is 0, so the result ends in the failure toast.
        assertEquals("Failed - Check your SDCard", ShadowToast.getTextOfLatestToast());
    }

    /**
     * One-row cursor with the given columns.
     */
    static Cursor cursor(String[] columns, Object... row) {
        MatrixCursor c = new MatrixCursor(columns);
        c.addRow(row);
        return c;
    }

    @Test
    public void sharesTheSound() throws Exception {
        open(true);
        click(R.id.rshare);
        // Sharing first copies the raw sound to sounds/gujrings_.mp3 under the app's Music
        // directory.
        assertRawBytes(new File(a.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "sounds/gujrings_.mp3"));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share ring:", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/mp3", send.getType());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The shared Uri goes through the package's fileProvider authority under the music root,
        // with read permission granted.
        assertEquals(Uri.parse("content://" + app.getPackageName() + ".fileProvider/music/gujrings_.mp3"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}

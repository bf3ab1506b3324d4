/*
 * Tests the app's screens: splash timing and the offline dialog, disclaimer consent stored in
 * GujRingsPref, the links on the start page and home, the category list with preview playback
 * through RingtoneAdapter's shared static player, and the privacy web page. setUp clears static
 * singletons and the adapter's playing position, so no test sees state left by another, and it
 * gives every media source a 2 s length.
 */
package fennenor.navratri.gujarati.ringtones;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.ListView;

import app.ads.AdManager;
import app.ringtone.ui.RingtoneAdapter;
import app.ringtone.ui.RingtoneItem;

import java.io.IOException;
import java.time.Duration;

import ads.signal.SignalDispatcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

/** Issue 5: the screens, from the splash to the category list and the privacy page. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Static instances are cleared so each test builds fresh ones, with ads turned off.
        SignalDispatcher.instance = null;
        AdManager.instance = null;
        AdManager.getInstance(app).showAdFlag = "false";
        // -1 marks that no row is playing.
        RingtoneAdapter.playingPosition = -1;
        // A 2000 ms length lets a preview end within the 3 s idle in the list test.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    private static <T extends Activity> T start(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The screen a started last, if any. */
    private static Intent next(Activity a) {
        // Reading consumes the started intent, so each call returns the next one or null.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Clicks view id of a and gives the screen it started. */
    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        // idle(0) runs the tasks due now, so a posted start is recorded before it is read.
        idle(0);
        return next(a);
    }

    private static void opens(Class<?> c, Intent i) {
        assertEquals(c.getName(), i.getComponent().getClassName());
    }

    private String store() {
        return "play.google.com/store/apps/details?id=" + app.getPackageName();
    }

    /** Rate, Share and Privacy of the start page and of the home. */
    private void links(Activity a) {
        Intent i = click(a, R.id.llRate);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // Rate opens the store page over http; the shared text ends with the https store link.
        assertEquals("http://" + store(), i.getDataString());
        i = click(a, R.id.llShare);
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals("text/plain", i.getType());
        assertTrue(i.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://" + store()));
        opens(App_PrivacyPolicy.class, click(a, R.id.llPrivacy));
    }

    @Test
    public void splashOnlineOpensDisclaimerThenStartPageAndBackCancels() {
        Activity s = start(Activity_SplashScreen.class);
        // Nothing has started at 4.9 s; the Disclaimer starts at 5 s and the splash finishes.
        idle(4900);
        assertNull(next(s));
        idle(100);
        opens(Activity_Disclaimer.class, next(s));
        assertTrue(s.isFinishing());
        // With inst already true, the splash goes to the start page instead of the Disclaimer.
        app.getSharedPreferences("GujRingsPref", 0).edit().putBoolean("inst", true).commit();
        s = start(Activity_SplashScreen.class);
        idle(5000);
        opens(Startpage_activity.class, next(s));
        s = start(Activity_SplashScreen.class);
        // Back during the splash cancels the timed start.
        s.onBackPressed();
        idle(5000);
        assertNull(next(s));
    }

    @Test
    public void splashOfflineWaitsInDialogUntilOnline() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null network means offline: the dialog ignores back, and retrying while offline keeps
        // it open and starts nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity s = start(Activity_SplashScreen.class);
        Dialog d = ShadowDialog.getLatestDialog();
        d.onBackPressed();
        assertTrue(d.isShowing());
        d.findViewById(R.id.tv_tryagain).performClick();
        idle(5000);
        assertTrue(d.isShowing());
        assertNull(next(s));
        // Once online, retry closes the dialog and the 5 s timer leads to the Disclaimer, since
        // inst is unset.
        shadowOf(cm).setActiveNetworkInfo(online);
        d.findViewById(R.id.tv_tryagain).performClick();
        assertFalse(d.isShowing());
        idle(5000);
        opens(Activity_Disclaimer.class, next(s));
    }

    @Test
    public void disclaimerNotNowRecordsNothingAndAllowOpensHome() {
        Activity d = start(Activity_Disclaimer.class);
        // Not now starts nothing and writes no inst key.
        assertNull(click(d, R.id.tv_notnow));
        assertTrue(d.isFinishing());
        assertFalse(app.getSharedPreferences("GujRingsPref", 0).contains("inst"));
        d = start(Activity_Disclaimer.class);
        // Allow stores inst as true and opens the home screen.
        opens(Open_activity.class, click(d, R.id.tv_allow));
        assertTrue(app.getSharedPreferences("GujRingsPref", 0).getBoolean("inst", false));
        assertTrue(d.isFinishing());
    }

    @Test
    public void startPageOpensHomeAndLinks() {
        Activity s = start(Startpage_activity.class);
        opens(Open_activity.class, click(s, R.id.layout_filmy));
        links(s);
    }

    @Test
    public void homeOpensCategoriesLinksAndExitDialog() {
        Activity h = start(Open_activity.class);
        int[] ids = {R.id.layout_garba, R.id.layout_filmy, R.id.layout_bhakti};
        String[] types = {"gujgarba", "gujmvrings", "gujdevrings"};
        // Each category view passes its Ringtype extra to Listing_ringtones.
        for (int n = 0; n < 3; n++) {
            Intent i = click(h, ids[n]);
            opens(Listing_ringtones.class, i);
            assertEquals(types[n], i.getStringExtra("Ringtype"));
        }
        links(h);
        // Back on home shows the exit dialog rather than leaving.
        h.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tvRateit).performClick();
        assertEquals("http://" + store(), next(h).getDataString());
        // Rate opens the store, closes the dialog and keeps home open.
        assertFalse(d.isShowing() || h.isFinishing());
        h.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvExit).performClick();
        assertTrue(h.isFinishing());
    }

    private static ActivityController<Listing_ringtones> list(String type) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Listing_ringtones.class);
        // setup runs the list activity through resume, so its rows are laid out.
        return Robolectric.buildActivity(Listing_ringtones.class, i.putExtra("Ringtype", type)).setup();
    }

    private static void tap(ListView lv, int row, int id) {
        lv.getChildAt(row).findViewById(id).performClick();
        idle(0);
    }

    private static int icon(ListView lv, int row) {
        ImageButton b = lv.getChildAt(row).findViewById(R.id.iv_playring);
        return shadowOf(b.getDrawable()).getCreatedFromResId();
    }

    private DataSource source(int raw) {
        // A DataSource from the raw id's android.resource Uri, for comparison with the player's
        // source.
        return DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + raw);
    }

    private void playing(int raw) {
        assertEquals(source(raw), shadowOf(RingtoneAdapter.player).getDataSource());
        assertTrue(RingtoneAdapter.player.isPlaying());
    }

    @Test
    public void listShowsCategoryAndPlaysPreviews() {
        String[][] cats = {{"gujmvrings", "Filmy Ringtones"}, {"gujdevrings", "Bhakti Ringtones"}, {"gujgarba", "Garba Ringtones"}};
        int[] arrays = {R.array.gujaratimvs, R.array.gujaratidev, R.array.gujaratigarba};
        ActivityController<Listing_ringtones> c = null;
        // Title and row count must match each category's string array; the last list built,
        // gujgarba, is kept for the playback checks.
        for (int n = 0; n < 3; n++) {
            c = list(cats[n][0]);
            assertEquals(cats[n][1], c.get().titleView.getText().toString());
            assertEquals(app.getResources().getStringArray(arrays[n]).length, c.get().listView.getChildCount());
        }
        ListView lv = c.get().listView;
        // The first tap plays gujgarba1 with the pause icon, the second pauses with the play icon,
        // and the third resumes.
        tap(lv, 0, R.id.iv_playring);
        playing(R.raw.gujgarba1);
        assertEquals(R.drawable.ic_baseline_pause_24, icon(lv, 0));
        MediaPlayer p = RingtoneAdapter.player;
        tap(lv, 0, R.id.iv_playring);
        assertFalse(p.isPlaying());
        assertEquals(R.drawable.ic_splay, icon(lv, 0));
        tap(lv, 0, R.id.iv_playring);
        playing(R.raw.gujgarba1);
        // Tapping another row switches the shared player to its sound and leaves the first row's
        // item with state 1.
        tap(lv, 1, R.id.iv_playring);
        playing(R.raw.gujgarba2);
        assertEquals(1, ((RingtoneItem) RingtoneAdapter.ringtones.get(0)).state);
        assertEquals(R.drawable.ic_baseline_pause_24, icon(lv, 1));
        // Pausing the activity pauses the preview.
        c.pause();
        assertFalse(RingtoneAdapter.player.isPlaying());
        c.resume();
        // After resume, 3 s passes the 2 s length, so the row goes back to the play icon.
        idle(3000);
        assertEquals(R.drawable.ic_splay, icon(lv, 1));
        // Another pause and resume does not restart playback.
        c.pause().resume();
        assertFalse(RingtoneAdapter.player.isPlaying());
        // An IOException for gujgarba3 leaves row 2 on the play icon.
        ShadowMediaPlayer.addException(source(R.raw.gujgarba3), new IOException());
        tap(lv, 2, R.id.iv_playring);
        assertEquals(R.drawable.ic_splay, icon(lv, 2));
    }

    @Test
    public void listRowOpensPlayerAndBackCloses() {
        ActivityController<Listing_ringtones> c = list("gujgarba");
        Listing_ringtones l = c.get();
        ListView lv = l.listView;
        tap(lv, 0, R.id.iv_playring);
        // Opening the player from row 1 stops the preview and resets row 0's icon.
        tap(lv, 1, R.id.openPlayer);
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(RingtoneAdapter.player).getState());
        assertEquals(R.drawable.ic_splay, icon(lv, 0));
        // Row 0 plays again after resume, while the intent read next is still the one started from
        // row 1: "Garba 2", gujgarba2, number "2".
        c.pause().resume();
        tap(lv, 0, R.id.iv_playring);
        playing(R.raw.gujgarba1);
        Intent i = next(l);
        opens(Activity_PlayGujRings.class, i);
        assertEquals("Garba 2", i.getStringExtra("title"));
        assertEquals("gujgarba2", i.getStringExtra("fnameis"));
        assertEquals("2", i.getStringExtra("fileno"));
        // Clicking the row itself also opens the player, here with fileno "1".
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        idle(0);
        assertEquals("1", next(l).getStringExtra("fileno"));
        click(l, R.id.btn_back);
        assertTrue(l.isFinishing());
    }

    @Test
    public void privacyLoadsPageKeepsLinksAndBackLeaves() {
        App_PrivacyPolicy p = start(App_PrivacyPolicy.class);
        ShadowWebView w = shadowOf(p.webView);
        // The page loads a fixed Url; links are overridden and loaded in the same WebView.
        assertEquals("https://privacy.example/privacy-policy", w.getLastLoadedUrl());
        assertTrue(w.getWebViewClient().shouldOverrideUrlLoading(p.webView, "https://privacy.example/x"));
        assertEquals("https://privacy.example/x", w.getLastLoadedUrl());
        click(p, R.id.btn_back);
        assertTrue(p.isFinishing());
    }
}

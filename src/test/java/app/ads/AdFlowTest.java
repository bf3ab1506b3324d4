/*
 * Robolectric tests that build the app's real screens and drive the ad flow through them. They
 * cover consent on the splash, the wait for an interstitial before a category opens, app-open ads
 * on return to the foreground, and banner and native ads released with their screens. The ad
 * classes carry static hooks, such as next for the object a load yields and counters like loads
 * and starts, which the tests set and read.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import adapi.BannerAdView;
import adapi.NativeAdLoader;

import ads.signal.SignalDispatcher;

import app.ringtone.ui.SplashAdCallback;

import com.google.android.ads.nativetemplates.TemplateViewSmall;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.ump.FormError;

import fennenor.navratri.gujarati.ringtones.*;
import fennenor.navratri.gujarati.ringtones.personalads.AppOpenManager;

import interstitial.InterstitialAdHandle;
import interstitial.RemoteInterstitialAd;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Issue 4: the ad flow, through the screens. */
@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {
    final Application app = RuntimeEnvironment.getApplication();

    /** An app-open ad that counts its shows. */
    static class OpenAd extends AppOpenAd {
        /**
         * Counts calls to show so a test can see when the manager showed the ad; super still runs
         * the ad's own show.
         */
        int shows;

        @Override
        public void show(Activity activity) {
            shows++;
            super.show(activity);
        }
    }

    @Before
    public void reset() {
        // Singletons and static flags outlive a test in this process; without clearing them, a
        // test would inherit the previous test's managers, queued ads or counters.
        AdManager.instance = null;
        SignalDispatcher.instance = null;
        Activity_SplashScreen.appOpenManager = null;
        AppOpenManager.isShowingAd = AppOpenManager.writeSettingsPending = BannerAdView.fill = false;
        InterstitialAdHandle.next = null;
        InterstitialAdHandle.loads = MobileAds.starts = 0;
        AppOpenAd.next = null;
        NativeAdLoader.next = null;
    }

    /** The home screen with the given ad flag. */
    Open_activity home(String flag) {
        // Set on the singleton before setup, so the home screen is created with this flag already
        // in place.
        AdManager.getInstance(app).showAdFlag = flag;
        return Robolectric.buildActivity(Open_activity.class).setup().get();
    }

    /** Taps the garba category. */
    void tap(Activity home) {
        home.findViewById(R.id.layout_garba).performClick();
    }

    void assertOpened(Activity home) {
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Listing_ringtones.class.getName(), next.getComponent().getClassName());
        assertEquals("gujgarba", next.getStringExtra("Ringtype"));
    }

    /** The app goes to the background and comes back. */
    void away(ActivityController<?> screen) {
        // Stop takes the screen out of AppOpenManager's started set and restart starts it again,
        // so each call moves the set from empty to one, which counts as a return to the
        // foreground.
        screen.pause().stop().restart().resume();
    }

    @Test
    public void splashProceedsOnceAfterConsent() {
        Activity_SplashScreen splash = Robolectric.buildActivity(Activity_SplashScreen.class).setup().get();
        AppOpenManager manager = Activity_SplashScreen.appOpenManager;
        // Calls the consent callback directly. Idling for 5 s then lets the splash's task open the
        // disclaimer, and the null second start shows that the splash proceeded only once.
        new SplashAdCallback(splash, 0).onAdResult(new FormError());
        assertTrue(splash.signalDispatcher.state.isReady());
        assertNotNull(manager);
        assertSame(manager, Activity_SplashScreen.appOpenManager);
        assertEquals(1, MobileAds.starts);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Activity_Disclaimer.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void categoryWaitsForInterstitialOnlyWhenFlagIsTrue() {
        // With the flag false, the category opens at once and no dialog appears. With true, the
        // tap only shows the waiting dialog; after 1 s the delayed action requests the
        // interstitial, the dialog closes and the category still opens.
        Open_activity home = home("false");
        tap(home);
        assertOpened(home);
        assertNull(ShadowDialog.getLatestDialog());
        home.adHelper.showAdFlag = "true";
        tap(home);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, InterstitialAdHandle.loads);
        assertOpened(home);
    }

    @Test
    public void loadedInterstitialShowsThenScreenOpens() {
        int[] shows = {0};
        RemoteInterstitialAd ad = new RemoteInterstitialAd() {
            @Override
            public void show(Activity activity) {
                shows[0]++;
                super.show(activity);
            }
        };
        InterstitialAdHandle.next = ad;
        Open_activity home = home("true");
        tap(home);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, shows[0]);
        assertNull(shadowOf(home).getNextStartedActivity());
        // Dismissing runs InterstitialContentCallback.next, which clears the held ad, requests
        // another one (the second load) and completes the flow, which opens the category.
        ad.dismiss();
        assertNull(home.adHelper.interstitialAd);
        assertEquals(2, InterstitialAdHandle.loads);
        assertOpened(home);
    }

    @Test
    public void appOpenAdShowsOnReturnUnlessWriteSettingsPending() {
        OpenAd first = new OpenAd();
        OpenAd second = new OpenAd();
        ActivityController<Activity_SplashScreen> splash = Robolectric.buildActivity(Activity_SplashScreen.class).setup();
        AppOpenManager manager = Activity_SplashScreen.appOpenManager;
        // Trace: the first return finds no ad and its fetch takes first. The second return shows
        // first and sets isShowingAd, so the third return shows nothing. After first is dismissed,
        // second is held; with writeSettingsPending set, one return skips the ad and clears the
        // flag.
        assertNull(manager.appOpenAd);
        AppOpenAd.next = first;
        away(splash);
        assertSame(first, manager.appOpenAd);
        assertEquals(0, first.shows);
        away(splash);
        away(splash);
        assertEquals(1, first.shows);
        AppOpenAd.next = second;
        first.dismiss();
        assertSame(second, manager.appOpenAd);
        AppOpenManager.writeSettingsPending = true;
        away(splash);
        assertEquals(0, second.shows);
        assertFalse(AppOpenManager.writeSettingsPending);
        away(splash);
        assertEquals(1, second.shows);
    }

    @Test
    public void bannerAndNativeAdsAreShownAndReleased() {
        Intent list = new Intent(app, Listing_ringtones.class).putExtra("Ringtype", "gujgarba");
        ActivityController<Listing_ringtones> listing = Robolectric.buildActivity(Listing_ringtones.class, list).create();
        BannerAdView banner = listing.get().adHelper.adView;
        assertSame(listing.get().findViewById(R.id.adviewcontainer), banner.getParent());
        listing.destroy();
        assertTrue(banner.released);

        NativeAd homeAd = NativeAdLoader.next = new NativeAd();
        Open_activity home = home("true");
        assertSame(homeAd, ((TemplateViewSmall) home.findViewById(R.id.my_template)).nativeAd);

        // Robolectric's MediaPlayer needs media info for its source: here the audio is 60000 ms
        // long and is prepared with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent play = new Intent(app, Activity_PlayGujRings.class).putExtra("title", "Garba 1")
                .putExtra("fnameis", "gujgarba1").putExtra("fileno", "1");
        NativeAd playerAd = NativeAdLoader.next = new NativeAd();
        ActivityController<Activity_PlayGujRings> player = Robolectric.buildActivity(Activity_PlayGujRings.class, play).setup();
        assertSame(playerAd, ((TemplateViewSmall) player.get().findViewById(R.id.my_template)).nativeAd);
        // Destroying the player releases only its own native ad; the home screen's ad stays
        // unreleased.
        player.destroy();
        assertTrue(playerAd.released);
        assertFalse(homeAd.released);
    }
}

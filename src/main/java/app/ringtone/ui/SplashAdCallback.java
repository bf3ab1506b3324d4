package app.ringtone.ui;

import com.google.android.ump.FormError;

import app.ads.AdResultListener;

import support.ReadyState;

import fennenor.navratri.gujarati.ringtones.Activity_SplashScreen;
import fennenor.navratri.gujarati.ringtones.personalads.AppOpenManager;

/**
 * Moves the splash screen on when an ad result arrives and again if the ad manager reports ready.
 * Both branches behave the same whatever the signalType.
 */
public final class SplashAdCallback implements AdResultListener {
	public final int signalType;
	public final Activity_SplashScreen splashActivity;

	public SplashAdCallback(Activity_SplashScreen SplashActivity, int i) {
		this.signalType = i;
		this.splashActivity = SplashActivity;
	}

	@Override
	public final void onAdResult(FormError result) {
		switch (signalType) {
			case 0:
				Activity_SplashScreen SplashActivity = splashActivity;
				// A non-null result calls proceed, and a ready state can call it a second time, so
				// proceed must tolerate being called twice.
				if (result != null) {
					AppOpenManager appOpenManager = Activity_SplashScreen.appOpenManager;
					SplashActivity.proceed();
				}
				if (((ReadyState) SplashActivity.adManager.state).isReady()) {
					SplashActivity.proceed();
					return;
				}
				return;
			default:
				Activity_SplashScreen SplashActivity2 = splashActivity;
				if (result != null) {
					AppOpenManager appOpenManager2 = Activity_SplashScreen.appOpenManager;
					SplashActivity2.proceed();
				}
				if (((ReadyState) SplashActivity2.adManager.state).isReady()) {
					SplashActivity2.proceed();
					return;
				}
				return;
		}
	}
}

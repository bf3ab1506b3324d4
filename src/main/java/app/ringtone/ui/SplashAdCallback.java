/*
 * Receives the FormError result of a request started from the splash screen and moves the splash
 * screen on. A non-null error still proceeds, and proceed runs again when the dispatcher's state
 * reports ready. Both signalType values take the same path.
 */
package app.ringtone.ui;

import com.google.android.ump.FormError;

import app.ads.AdResultListener;

import fennenor.navratri.gujarati.ringtones.Activity_SplashScreen;

public final class SplashAdCallback implements AdResultListener {
	public final int signalType;
	public final Activity_SplashScreen splashActivity;

	public SplashAdCallback(Activity_SplashScreen splashActivity, int signalType) {
		this.signalType = signalType;
		this.splashActivity = splashActivity;
	}

	@Override
	public final void onAdResult(FormError result) {
		switch (signalType) {
			case 0:
				if (result != null) {
					splashActivity.proceed();
				}
				if (splashActivity.signalDispatcher.state.isReady()) {
					splashActivity.proceed();
					return;
				}
				return;
			default:
				if (result != null) {
					splashActivity.proceed();
				}
				if (splashActivity.signalDispatcher.state.isReady()) {
					splashActivity.proceed();
					return;
				}
				return;
		}
	}
}

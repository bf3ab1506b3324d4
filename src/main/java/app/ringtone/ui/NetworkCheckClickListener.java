package app.ringtone.ui;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import fennenor.navratri.gujarati.ringtones.Activity_SplashScreen;
import fennenor.navratri.gujarati.ringtones.personalads.AppOpenManager;

/**
 * A retry button that reloads the splash ad only when a network is available, and otherwise leaves
 * the prompt open.
 */
public final class NetworkCheckClickListener implements View.OnClickListener {
	public final AlertDialog callback;
	public final Activity_SplashScreen splashActivity;

	public NetworkCheckClickListener(Activity_SplashScreen SplashActivity, AlertDialog prompt) {
		this.splashActivity = SplashActivity;
		this.callback = prompt;
	}

	@Override
	public final void onClick(View view) {
		AppOpenManager appOpenManager = Activity_SplashScreen.appOpenManager;
		Activity_SplashScreen SplashActivity = this.splashActivity;
		NetworkInfo activeNetwork = ((ConnectivityManager) SplashActivity.getSystemService("connectivity")).getActiveNetworkInfo();
		if (activeNetwork != null && activeNetwork.isAvailable()) {
			SplashActivity.adManager.loadAd(SplashActivity, new SplashAdCallback(SplashActivity, 1));
			// The prompt closes only after the load is requested, so a tap while offline does
			// nothing visible.
			this.callback.dismiss();
		}
	}
}

/*
 * Checks connectivity when the prompt's button is tapped. With an available active network it
 * starts the splash screen's load through signalDispatcher, using SplashAdCallback type 1, and
 * dismisses the prompt. With no network the prompt stays open and nothing else happens.
 */
package app.ringtone.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import fennenor.navratri.gujarati.ringtones.Activity_SplashScreen;

public final class NetworkCheckClickListener implements View.OnClickListener {
	public final AlertDialog prompt;
	public final Activity_SplashScreen splashActivity;

	public NetworkCheckClickListener(Activity_SplashScreen splashActivity, AlertDialog prompt) {
		this.splashActivity = splashActivity;
		this.prompt = prompt;
	}

	@Override
	public final void onClick(View view) {
		NetworkInfo activeNetwork = ((ConnectivityManager) splashActivity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (activeNetwork != null && activeNetwork.isAvailable()) {
			splashActivity.signalDispatcher.loadAd(splashActivity, new SplashAdCallback(splashActivity, 1));
			this.prompt.dismiss();
		}
	}
}

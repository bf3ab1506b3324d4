/*
 * Handles the disclaimer screen's buttons. Action 0 just closes it. Any other action records
 * acceptance and opens Open_activity.
 */
package app.ringtone.ui;

import android.content.Intent;
import android.view.View;

import fennenor.navratri.gujarati.ringtones.Activity_Disclaimer;
import fennenor.navratri.gujarati.ringtones.Open_activity;

public final class DisclaimerClickListener implements View.OnClickListener {
	public final int action;
	public final Activity_Disclaimer activity;

	public DisclaimerClickListener(Activity_Disclaimer activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (action) {
			case 0:
				activity.finish();
				break;
			default:
				// Stores the "inst" flag as true before leaving; apply writes it asynchronously.
				activity.prefs.edit().putBoolean("inst", true).apply();
				activity.intent = new Intent(activity.self, Open_activity.class);
				// NEW_TASK lets the start proceed from the activity.self context.
				activity.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(activity.intent);
				activity.finish();
				break;
		}
	}
}

package app.ringtone.ui;

import android.content.Intent;
import android.view.View;

import fennenor.navratri.gujarati.ringtones.Activity_Disclaimer;
import fennenor.navratri.gujarati.ringtones.Open_activity;

/**
 * The second constructor argument selects the action. Value 0 only closes the screen, and any
 * other value records acceptance and opens Open_activity.
 */
public final class DisclaimerClickListener implements View.OnClickListener {
	public final int imp_cnt;
	public final Activity_Disclaimer activity;

	public DisclaimerClickListener(Activity_Disclaimer act, int i) {
		imp_cnt = i;
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		switch (imp_cnt) {
			case 0:
				activity.finish();
				break;
			default:
				Activity_Disclaimer activity1 = activity;
				// The flag is written before the new screen starts, so the disclaimer is recorded
				// even if the launch fails.
				activity1.prefs.edit().putBoolean("inst", true).apply();
				activity1.intent = new Intent(activity1.self, Open_activity.class);
				// 268435456 is FLAG_ACTIVITY_NEW_TASK.
				activity1.intent.addFlags(268435456);
				activity1.startActivity(activity1.intent);
				activity1.finish();
				break;
		}
	}
}

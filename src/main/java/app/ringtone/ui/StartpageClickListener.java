/*
 * Handles buttons on Startpage_activity by action. 0 opens the app's store listing, 1 shares a
 * plain-text link to it, 2 opens the privacy policy, and any other value opens Open_activity.
 */
package app.ringtone.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import fennenor.navratri.gujarati.ringtones.App_PrivacyPolicy;
import fennenor.navratri.gujarati.ringtones.Open_activity;
import fennenor.navratri.gujarati.ringtones.Startpage_activity;

public final class StartpageClickListener implements View.OnClickListener {
    public final Startpage_activity activity;
    public final int action;

    public StartpageClickListener(Startpage_activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Intent intent = new Intent(
                        "android.intent.action.VIEW", Uri
                                .parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                // NO_HISTORY keeps the store page off the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK gives it its own recents entry.
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NO_HISTORY | android.content.Intent.FLAG_ACTIVITY_NEW_DOCUMENT | android.content.Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    activity.startActivity(intent);

                } catch (ActivityNotFoundException e) {
                    // The fallback retries the same URL without the flags; a failure here is not
                    // caught.
                    activity.startActivity(
                            new Intent("android.intent.action.VIEW", Uri
                                    .parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));

                }
                break;
            case 1:
                Intent i = new Intent();
                i.setAction("android.intent.action.SEND");
                // The shared text is a heading, a blank line and the store link built from the
                // package name.
                i.putExtra("android.intent.extra.TEXT",
                        "Gujarati Ringtones :\n\nhttps://play.google.com/store/apps/details?id=" + activity
                                .getApplicationContext().getPackageName());
                i.setType("text/plain");
                activity.startActivity(i);
                break;
            case 2:
                activity.startActivity(new Intent(activity, App_PrivacyPolicy.class));
                break;
            // Any action other than 0 to 2 lands here.
            default:
                activity.startActivity(new Intent(activity, Open_activity.class));
                break;
        }
    }
}

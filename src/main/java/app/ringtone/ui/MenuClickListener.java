/*
 * Handles buttons on Open_activity, chosen by the action given at construction. 0 opens the app's
 * store listing, 1 shares a link to it as plain text, and 2 opens the privacy policy screen. 3, 4
 * and any other value open the ringtone list for one category. The category screens are not
 * started directly; their intent goes into an OpenScreenAdCallback, which is handed to the
 * activity's ad helper.
 */
package app.ringtone.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import fennenor.navratri.gujarati.ringtones.App_PrivacyPolicy;
import fennenor.navratri.gujarati.ringtones.Listing_ringtones;
import fennenor.navratri.gujarati.ringtones.Open_activity;

public final class MenuClickListener implements View.OnClickListener {
    public final Open_activity activity;
    public final int action;

    public MenuClickListener(Open_activity activity, int action) {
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
                // MULTIPLE_TASK opens it as a separate entry in recents.
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NO_HISTORY | android.content.Intent.FLAG_ACTIVITY_NEW_DOCUMENT | android.content.Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    activity.startActivity(intent);

                } catch (ActivityNotFoundException e) {
                // If nothing handles the flagged intent, the same URL is tried once more without
                // flags; a second failure is not caught.
                activity.startActivity(
                        new Intent("android.intent.action.VIEW", Uri
                                        .parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));

                }
                break;
            case 1:
                Intent i = new Intent();
                i.setAction("android.intent.action.SEND");
                i.putExtra("android.intent.extra.TEXT",
                        "Gujarati Ringtones :\n\nhttps://play.google.com/store/apps/details?id=" + activity
                                    .getApplicationContext().getPackageName());
                i.setType("text/plain");
                // The send intent is started directly, with no chooser.
                activity.startActivity(i);
                break;
            case 2:
                activity.startActivity(new Intent(activity, App_PrivacyPolicy.class));
                break;
            case 3:
                Intent garbaIntent = new Intent(activity, Listing_ringtones.class);
                // The Ringtype extra names the category; the other two branches pass gujmvrings
                // and gujdevrings.
                garbaIntent.putExtra("Ringtype", "gujgarba");
                activity.adHelper.showIfEnabled(
                        activity,
                        new OpenScreenAdCallback(this, garbaIntent, 5));
                break;
            case 4:
                Intent filmyIntent = new Intent(activity, Listing_ringtones.class);
                filmyIntent.putExtra("Ringtype", "gujmvrings");
                activity.adHelper.showIfEnabled(
                        activity,
                        new OpenScreenAdCallback(this, filmyIntent, 6));
                break;
            // Any action outside 0 to 4, negative values included, lands here.
            default:
                Intent bhaktiIntent = new Intent(activity, Listing_ringtones.class);
                bhaktiIntent.putExtra("Ringtype", "gujdevrings");
                activity.adHelper.showIfEnabled(
                        activity,
                        new OpenScreenAdCallback(this, bhaktiIntent, 7));
                break;
        }
    }
}

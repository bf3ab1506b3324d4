/*
 * Handles a dialog's buttons according to action. 0 dismisses the dialog and finishes this
 * activity together with those below it in the same affinity, which closes the app. Any other
 * value opens the app's store listing and then dismisses the dialog.
 */
package app.ringtone.ui;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import fennenor.navratri.gujarati.ringtones.Open_activity;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Open_activity activity;
    public final int action;

    public ExitDialogClickListener(Open_activity activity, AlertDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                activity.finishAffinity();
                break;
            default:
                // The listing URL ends with this app's package name, so for a package a.b it reads
                // ...details?id=a.b.
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("http://play.google.com/store/apps/details?id=" + this.activity.getPackageName()));
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("http://play.google.com/store/apps/details?id=" + this.activity
                                        .getPackageName())));
                }
                // The dialog is dismissed after the launch, so it is gone when the user returns.
                dialog.dismiss();
                break;
        }
    }
}

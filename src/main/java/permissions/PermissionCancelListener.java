package permissions;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Cancel button of the permission dialog: closes the dialog.
 */
public final class PermissionCancelListener implements DialogInterface.OnClickListener {
    // neither argument is used: the dialog itself is closed
    public PermissionCancelListener(int kind, Activity activity) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

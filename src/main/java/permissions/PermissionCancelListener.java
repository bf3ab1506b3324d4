package permissions;

import android.content.DialogInterface;

/**
 * Cancel button of the permission dialog: closes the dialog.
 */
public final class PermissionCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Nothing is requested, and the permissions stay denied.
        dialog.dismiss();
    }
}

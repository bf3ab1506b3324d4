package permissions;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

/**
 * OK button of the permission dialog: asks again for the denied permissions with request code 100.
 */
public final class PermissionPermanentListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final ArrayList deniedPermissions;

    public PermissionPermanentListener(Activity activity, ArrayList deniedPermissions) {
        this.activity = activity;
        this.deniedPermissions = deniedPermissions;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The result arrives in the activity's onRequestPermissionsResult under code 100. The list
        // must hold only String values, or toArray throws.
        ActivityCompat.requestPermissions(activity, (String[]) deniedPermissions.toArray(new String[0]), 100);
    }
}

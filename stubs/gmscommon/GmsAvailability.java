// Stand-in for Play services' availability check: none here, so 1 (not available) unless the package manager holds com.google.android.gms at the asked version.
package gmscommon;

import android.content.Context;
import android.content.pm.PackageManager;

public final class GmsAvailability {
    public static final GmsAvailability instance = new GmsAvailability();

    /** 0 when com.google.android.gms is installed with versionCode >= minVersion, else 1. */
    public int checkAvailability(Context context, int minVersion) {
        try {
            // Too old gives 1 here; Play services gives 2.
            return context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode >= minVersion ? 0 : 1;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}

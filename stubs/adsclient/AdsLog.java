// Stand-in for the ads SDK's log helpers.
package adsclient;

import android.util.Log;

public class AdsLog {
    public static void warn(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void error(String message, Throwable e) {
        Log.w("Ads", message, e);
    }
}

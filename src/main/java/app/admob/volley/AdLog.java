package app.admob.volley;

import android.util.Log;

/** Logs one line of the asset network. */
public final class AdLog {
  public static void log(String message) {
    // Every line goes out at debug level under the single tag AdLog.
    Log.d("AdLog", message);
  }
}

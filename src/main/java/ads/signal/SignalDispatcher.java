package ads.signal;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import app.ads.AdCompletionListener;
import app.ads.AdResultForwarder;
import app.ads.AdResultListener;
import app.ringtone.ui.PlayGujRingsClickListener;

import support.ReadyState;

/**
 * From getInstance: the process-wide consent gatherer. Code 22: after "set as ringtone" and its ad,
 * tells the user that the ringtone changed.
 */
public final class SignalDispatcher implements AdCompletionListener {
    public static SignalDispatcher instance;

    public final Object target;
    /** The consent information; ads may be requested once it is ready. */
    public final ReadyState state = new ReadyState();

    // the int argument is not used: 0 from getInstance, 22 for the toast
    public SignalDispatcher(int code, Object target) {
        this.target = target;
    }

    /**
     * Synchronized so concurrent first calls share one instance. The context argument is not used,
     * and this instance always has a null target.
     */
    public static synchronized SignalDispatcher getInstance(Context context) {
        if (instance == null) {
            instance = new SignalDispatcher(0, null);
        }
        return instance;
    }

    /**
     * Requests the consent information; with no form to show, the listener is told at once, with no
     * error.
     */
    public final void loadAd(Activity activity, AdResultListener listener) {
        // Ads may be requested once this consent state is ready.
        state.requestConsentInfo();
        // Null is the no-error result. It is forwarded right after the request call returns.
        new AdResultForwarder(listener).forwardResult(null);
    }

    @Override
    public final void onAdComplete() {
        // Requires target to be a PlayGujRingsClickListener, as it is for code 22. The getInstance
        // instance has a null target.
        Toast.makeText(((PlayGujRingsClickListener) target).playerActivity, "Default ringtone changed.", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Application subclass that stores itself in a static field during onCreate, so getInstance()
 * throws IllegalStateException until the process has created it; screens call getInstance() partly
 * as that check. It also sets the StrictMode VM policy, commits the "gujrington" preferences and
 * starts the ads SDK with a ValueWrapper listener. ringtoneCategory is shared mutable state
 * written by the ringtone list screen.
 */
package fennenor.navratri.gujarati.ringtones;

import android.app.Application;
import android.os.StrictMode;

import com.google.android.gms.ads.MobileAds;

import app.ringtone.ui.ValueWrapper;

public class GujringsPreferences extends Application {


    public static GujringsPreferences instance;
    private static String appName="gujrington";
    public static String ringtoneCategory="";






    public static synchronized GujringsPreferences getInstance() {

        if (instance == null) {
            throw new IllegalStateException(
                    GujringsPreferences.class.getSimpleName() +
                            " is not initialized, call initializeInstance(..) method first.");
        }
        return instance;

    }

    @Override
    public void onCreate() {
        super.onCreate();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // A builder with no detections enabled builds an empty policy, so this call turns off
        // every VM-level StrictMode check.
        StrictMode.setVmPolicy(builder.build());
        // Set before anything else in this method can reach getInstance().
        instance=this;

        getSharedPreferences(appName, MODE_PRIVATE).edit().commit();


        ValueWrapper initializationListener =
                new ValueWrapper(0,this);
        // Initialize the ads SDK.
        MobileAds.initialize(this,initializationListener);



    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}

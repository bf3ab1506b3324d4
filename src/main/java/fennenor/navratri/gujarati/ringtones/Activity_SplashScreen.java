/*
 * Full-screen launch screen that gates the app on network access. With a connection it asks
 * SignalDispatcher to load an ad and hands it a SplashAdCallback. Without one it shows a
 * no-internet dialog whose try-again button gets a NetworkCheckClickListener. proceed() is the
 * single launch point: an AtomicBoolean lets only its first call initialize ads, create the shared
 * AppOpenManager and post a ScreenTask 5000 ms later. Back and onDestroy both remove that pending
 * task from the Handler, so leaving the splash cancels it.
 */
package fennenor.navratri.gujarati.ringtones;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import app.ringtone.ui.SplashAdCallback;
import app.ringtone.ui.NetworkCheckClickListener;
import app.ringtone.ui.ScreenTask;

import app.ads.AdManager;

import java.util.concurrent.atomic.AtomicBoolean;

import ads.signal.SignalDispatcher;

import fennenor.navratri.gujarati.ringtones.personalads.AppOpenManager;

public class Activity_SplashScreen extends AppCompatActivity {
   public Intent intent;

    public SharedPreferences prefs;
    public boolean installed = false;
    public ScreenTask timeoutTask;
    public SignalDispatcher signalDispatcher;
    public final Handler handler = new Handler();
    /**
     * Flips to true on the first proceed() call and never back, so later calls return at once
     * instead of posting a second ScreenTask.
     */
    public final AtomicBoolean launched = new AtomicBoolean(false);
    /**
     * Static, so the AppOpenManager built in proceed() outlives this activity and is reachable
     * from other classes without an instance.
     */
    public static AppOpenManager appOpenManager  ;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        // The result is discarded; the call only checks that the Application's onCreate has run,
        // and throws IllegalStateException otherwise.
        GujringsPreferences.getInstance();
        AdManager adh = AdManager.getInstance(this);
        adh.showAdFlag="true";

        prefs = getSharedPreferences("GujRingsPref", MODE_PRIVATE);
        // Reads the "inst" flag from the "GujRingsPref" file, giving false when the key has never
        // been written.
        installed = prefs.getBoolean("inst", false);

        signalDispatcher =SignalDispatcher.getInstance(getApplicationContext());
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // getActiveNetworkInfo() returns null when no network is active, so the null check must
        // come before isAvailable().
        if (networkInfo != null && networkInfo.isAvailable()) {
            signalDispatcher.loadAd(this, new SplashAdCallback(this, 0));
        } else {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialod_nointernet, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialogView);
            // Non-cancelable, so back and outside taps cannot dismiss it; only code holding the
            // dialog, such as the try-again listener, can close it.
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            ((TextView) dialogView.findViewById(R.id.tv_tryagain)).setOnClickListener(new NetworkCheckClickListener(this, dialog));
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        }
    }
    public final void proceed(){
        // getAndSet is atomic, so even two racing calls cannot both get past this check.
        if (launched.getAndSet(true)) {
            return;
        }
        MobileAds.initialize(this, null);
        appOpenManager=new AppOpenManager(GujringsPreferences.getInstance());
        timeoutTask=new ScreenTask(25,this);
        handler.postDelayed(timeoutTask, 5000);
    }

    @Override
    public void onBackPressed() {
        handler.removeCallbacks(timeoutTask);

        // finishAffinity finishes this activity and those below it in the task with the same
        // affinity, so back leaves the app rather than returning to an earlier screen.
        finishAffinity();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // A splash that is gone must not start the next screen.
        handler.removeCallbacks(timeoutTask);
        super.onDestroy();
    }
}

/*
 * Start screen with a single filmy tile plus rate, share and privacy rows. Each is given a
 * StartpageClickListener built with its own code: 3 for the tile, then 0, 1 and 2 for rate, share
 * and privacy. Back runs the default handling and then finish().
 */
package fennenor.navratri.gujarati.ringtones;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ringtone.ui.StartpageClickListener;

import app.ads.AdManager;

public class Startpage_activity extends AppCompatActivity {
    public LinearLayout rateLayout;
    public LinearLayout shareLayout;
    public LinearLayout privacyLayout;

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Created with the activity object, before onCreate, and reused for every click on the tile.
     */
    public final StartpageClickListener filmyListener=new StartpageClickListener(this, 3);



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.srartpage_activity);
        // The returned manager is not kept; the call is made only for what getInstance does with
        // this activity.
        AdManager.getInstance(this);
        ((LinearLayout) findViewById(R.id.layout_filmy)).setOnClickListener(filmyListener);
        privacyLayout=(LinearLayout) findViewById(R.id.llPrivacy);
        rateLayout= (LinearLayout) findViewById(R.id.llRate);
        shareLayout= (LinearLayout) findViewById(R.id.llShare);
        rateLayout.setOnClickListener(new StartpageClickListener(this, 0));
        shareLayout.setOnClickListener(new StartpageClickListener(this, 1));
        privacyLayout.setOnClickListener(new StartpageClickListener(this, 2));
    }

    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

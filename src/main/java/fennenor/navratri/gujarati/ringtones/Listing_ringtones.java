/*
 * Shows one ringtone category, chosen by the "Ringtype" extra. The matching string array becomes a
 * list of RingtoneItem rows fed to a RingtoneAdapter, and the category key is copied into
 * GujringsPreferences.ringtoneCategory. The adapter's list, inflater and MediaPlayer are static,
 * so this screen's onPause and onResume reach the same player and rows the adapter uses. A banner
 * is placed by AdManager, and its view is destroyed with the activity.
 */
package fennenor.navratri.gujarati.ringtones;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ringtone.ui.BackClickListener;
import app.ringtone.ui.RingtoneAdapter;
import app.ringtone.ui.RingtoneItem;
import app.ringtone.ui.RingtoneItemClickListener;

import app.ads.AdManager;

import java.util.ArrayList;

public class Listing_ringtones extends AppCompatActivity {
	  public ListView listView;
	/**
	 * Static, so the last category opened stays readable from other classes after this screen is
	 * gone.
	 */
	public static String ringType;
	public TextView titleView;
	public String[] ringtoneNames;
	public AdManager adHelper;
    public FrameLayout bannerContainer;
    public FrameLayout adContainer;





    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gujrings_list);
		titleView=(TextView)findViewById(R.id.tv_apptitle);
        adHelper = AdManager.getInstance(this);
        GujringsPreferences.getInstance();
        adContainer = findViewById(R.id.adviewcontainer);

        bannerContainer = findViewById(R.id.frm_lybnr);
        adHelper.myBanner(this,adContainer,bannerContainer);

        ((ImageView)findViewById(R.id.btn_back)).setOnClickListener(new BackClickListener(4, this));
        ringType =getIntent().getStringExtra("Ringtype");
       // Each key maps to one string array and one title: "gujmvrings" to filmy, "gujdevrings" to
       // bhakti and "gujgarba" to garba.
       if(ringType.equals("gujmvrings")) {
           GujringsPreferences.ringtoneCategory = "gujmvrings";
           ringtoneNames = getResources().getStringArray(R.array.gujaratimvs);
           titleView.setText("Filmy Ringtones");
       }
       else  if(ringType.equals("gujdevrings")) {
           GujringsPreferences.ringtoneCategory = "gujdevrings";
           ringtoneNames = getResources().getStringArray(R.array.gujaratidev);
           titleView.setText("Bhakti Ringtones");
       }

        else  if(ringType.equals("gujgarba"))  {
           GujringsPreferences.ringtoneCategory = "gujgarba";
           ringtoneNames = getResources().getStringArray(R.array.gujaratigarba);
           titleView.setText("Garba Ringtones");
       }

        listView = (ListView) findViewById(R.id.list_ringtones);
        String[] ringtones = ringtoneNames;
        ArrayList ringtoneItems = new ArrayList();
        for (int i = 0; i < ringtones.length; i++) {
            RingtoneItem ringtone = new RingtoneItem();
            ringtone.title = ringtones[i];
            // Every row starts in state 1; onResume treats state 3 as the row being played.
            ringtone.state = 1;
            ringtoneItems.add(ringtone);
        }
        // Passes the list layout as the row resource. The adapter gets its state, context,
        // activity and AdManager through fields set right after.
        RingtoneAdapter adapter = new RingtoneAdapter(this, R.layout.gujrings_list, ringtoneItems);
        adapter.state = 0;
        adapter.context = this;
        // Static, so opening this screen again replaces the list that every adapter and onResume
        // read.
        RingtoneAdapter.ringtones = ringtoneItems;
        adapter.activity = this;
        RingtoneAdapter.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh static player on each onCreate; a player from an earlier instance is replaced,
        // not reused.
        RingtoneAdapter.player = new MediaPlayer();
        GujringsPreferences.getInstance();
        adapter.launcher = AdManager.getInstance(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new RingtoneItemClickListener());
    }



    @Override
    public void onPause() {
        super.onPause();
        if (RingtoneAdapter.player != null) {
            // Pausing rather than stopping keeps the playback position, so onResume can continue
            // the preview where it left off.
            RingtoneAdapter.player.pause();
        }
    }

    @Override
    public void onResume() {
        // Resumes only the preview that onPause paused, the one whose row is still marked playing.
        if (RingtoneAdapter.player != null && RingtoneAdapter.playingPosition >= 0
                && ((RingtoneItem) RingtoneAdapter.ringtones.get(RingtoneAdapter.playingPosition)).state == 3) {
            RingtoneAdapter.player.start();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // adView is null when no banner view was created, and destroy is skipped then.
        if(adHelper.adView!=null)
        adHelper.adView.destroy();

        super.onDestroy();
    }
}

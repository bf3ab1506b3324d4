/*
 * Home menu with three category tiles and rate, share and privacy rows. Each is wired to a
 * MenuClickListener built with its own code: 0 rate, 1 share, 2 privacy, 3 garba, 4 filmy, 5
 * bhakti. A small native ad is loaded into the template view through AdManager. Back does not
 * leave directly; it opens a rate-us dialog whose exit and rate buttons get
 * ExitDialogClickListener codes 0 and 1.
 */
package fennenor.navratri.gujarati.ringtones;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.google.android.ads.nativetemplates.TemplateViewSmall;

import androidx.appcompat.app.AppCompatActivity;

import app.ringtone.ui.MenuClickListener;
import app.ringtone.ui.ExitDialogClickListener;

import app.ads.AdManager;

public class Open_activity extends AppCompatActivity {
    public AdManager adHelper;
    public LinearLayout rateLayout;
    public LinearLayout shareLayout;
    public LinearLayout privacyLayout;

    /**
     * super.onBackPressed() is not called, so back alone never finishes the activity. The dialog
     * keeps AlertDialog's default cancelable setting, so pressing back again or tapping outside
     * only closes the dialog.
     */
    public void onBackPressed() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_rateus, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        Button exitButton = (Button) dialogView.findViewById(R.id.tvExit);
        Button rateButton = (Button) dialogView.findViewById(R.id.tvRateit);
        exitButton.setOnClickListener(new ExitDialogClickListener(this, dialog, 0));
        rateButton.setOnClickListener(new ExitDialogClickListener(this, dialog, 1));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Field initializers run when the activity object is built, before onCreate, so these
     * listeners hold this activity before its views exist and are reused for every click.
     */
    public final MenuClickListener garbaListener=new MenuClickListener(this, 3);
    public final MenuClickListener filmyListener=new MenuClickListener(this, 4);
    public final MenuClickListener bhaktiListener=new MenuClickListener(this, 5);



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_activity);
        adHelper=AdManager.getInstance(this);
        CardView cardView=findViewById(R.id.ad_view);
        TemplateViewSmall templateViewSmall=findViewById(R.id.my_template);


        // AdManager loads the native ad into the TemplateViewSmall taken from this layout.
        adHelper.loadNativeAd(this,templateViewSmall);

        ((LinearLayout) findViewById(R.id.layout_filmy)).setOnClickListener(filmyListener);
        ((LinearLayout) findViewById(R.id.layout_bhakti)).setOnClickListener(bhaktiListener);
        ((LinearLayout) findViewById(R.id.layout_garba)).setOnClickListener(garbaListener);
        privacyLayout=(LinearLayout) findViewById(R.id.llPrivacy);
        rateLayout= (LinearLayout) findViewById(R.id.llRate);
        shareLayout= (LinearLayout) findViewById(R.id.llShare);
        rateLayout.setOnClickListener(new MenuClickListener(this, 0));
        shareLayout.setOnClickListener(new MenuClickListener(this, 1));
        privacyLayout.setOnClickListener(new MenuClickListener(this, 2));
    }

    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

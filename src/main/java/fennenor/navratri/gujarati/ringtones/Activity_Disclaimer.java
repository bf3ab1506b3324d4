/*
 * Shows the disclaimer screen full screen, opens the GujRingsPref private preferences, wires the
 * not-now and allow views to one DisclaimerClickListener class told apart by codes 0 and 1, and
 * makes links in the terms text tappable.
 */
package fennenor.navratri.gujarati.ringtones;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ringtone.ui.DisclaimerClickListener;

public class Activity_Disclaimer extends AppCompatActivity {
    public Intent intent;
    public Activity_Disclaimer self;
    public SharedPreferences prefs;
    public TextView appTermsView;
    public TextView notNowView;
    public TextView allowView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.self = this;
        // Set as both value and mask so it hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.activity_disclaimer);
        this.prefs = getSharedPreferences("GujRingsPref", MODE_PRIVATE);
        this.notNowView = (TextView) findViewById(R.id.tv_notnow);
        this.allowView = (TextView) findViewById(R.id.tv_allow);
        this.appTermsView = (TextView) findViewById(R.id.tv_appterms);
        CheckBox chkterm = (CheckBox) findViewById(R.id.checkterm);
        // Both listeners get this activity, and the second argument, 0 or 1, tells them apart.
        this.notNowView.setOnClickListener(new DisclaimerClickListener(this, 0));
        this.allowView.setOnClickListener(new DisclaimerClickListener(this, 1));
        // LinkMovementMethod lets link spans in the terms text respond to taps.
        this.appTermsView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}

/*
 * Full-screen screen that loads the privacy policy page into a WebView. A PolicyWebViewClient
 * handles page navigation, and the back button is wired to a BackClickListener with code 3.
 */
package fennenor.navratri.gujarati.ringtones;

import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import app.ringtone.ui.BackClickListener;
import app.ringtone.ui.PolicyWebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class App_PrivacyPolicy extends AppCompatActivity {
    public ImageView backButton;
    public WebView webView;

    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_privacypolicy);
        this.backButton = findViewById(R.id.btn_back);
        this.webView = findViewById(R.id.wv_privacy);
        // Together with the wide viewport below, lays the page out at its own viewport width and
        // zooms out until it fits the screen.
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.setWebViewClient(new PolicyWebViewClient());
        // Overrides the true set above; the last call wins, so the zoom controls end up off.
        this.webView.getSettings().setBuiltInZoomControls(false);
        this.webView.loadUrl("https://privacy.example/privacy-policy");
        this.backButton.setOnClickListener(new BackClickListener(3, this));
    }
}

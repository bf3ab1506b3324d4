package app.ringtone.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of the policy page inside the WebView.
 */
public final class PolicyWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loading stops the system from also handling the link, for example
        // in a browser.
        view.loadUrl(url);
        return true;
    }
}

package c3;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of the policy page inside the WebView.
 */
public final class i_2 extends WebViewClient {
    // the activity argument is not used
    public i_2(Activity activity) {
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}

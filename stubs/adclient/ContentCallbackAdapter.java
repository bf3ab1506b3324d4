// Stand-in for the ads SDK's adapter that hands full-screen events to the app's callback.
package adclient;

import fullscreen.FullScreenCallback;

public class ContentCallbackAdapter {
    public final FullScreenCallback callback;

    public ContentCallbackAdapter(FullScreenCallback callback) {
        this.callback = callback;
    }
}

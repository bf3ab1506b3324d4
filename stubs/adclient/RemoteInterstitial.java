// Stand-in for the ads SDK's remote interstitial client: keeps the content callback.
package adclient;

import android.os.RemoteException;

public class RemoteInterstitial {
    public ContentCallbackAdapter adapter;

    public void setContentCallback(ContentCallbackAdapter adapter) throws RemoteException {
        this.adapter = adapter;
    }
}

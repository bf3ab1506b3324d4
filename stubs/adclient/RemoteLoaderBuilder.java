// Stand-in for the ads SDK's remote native loader client: keeps the native ad listener.
package adclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.fh;
import com.google.android.gms.internal.ads.xi;

public class RemoteLoaderBuilder {
    public xi nativeListener;

    public void addNativeAdListener(xi listener) throws RemoteException {
        nativeListener = listener;
    }

    public void setNativeAdOptions(fh options) throws RemoteException {
    }
}

// Stand-in for the ads SDK's remote native loader client: keeps the native ad listener.
package adclient;

import android.os.RemoteException;

public class RemoteLoaderBuilder {
    public NativeAdListenerAdapter nativeListener;

    public void addNativeAdListener(NativeAdListenerAdapter listener) throws RemoteException {
        nativeListener = listener;
    }

    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
    }
}

// Stand-in for the ads SDK's native ad loader builder: no ads here.
package adapi;

import android.content.Context;

import adclient.RemoteLoaderBuilder;

public class AdLoaderBuilder {
    public final RemoteLoaderBuilder client = new RemoteLoaderBuilder();
    public AdEventListener listener;

    public AdLoaderBuilder(Context context, String unitId) {
    }

    public AdLoaderBuilder withAdListener(AdEventListener listener) {
        this.listener = listener;
        return this;
    }

    public NativeAdLoader build() {
        return new NativeAdLoader(client.nativeListener, listener);
    }
}

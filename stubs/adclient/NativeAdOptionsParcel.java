// Stand-in for the ads SDK's native ad options: carries nothing.
package adclient;

public class NativeAdOptionsParcel {
    public NativeAdOptionsParcel(int a, boolean b, int c, boolean d, int e, Object f, boolean g, int h, int i, boolean j, int k) {
    }
}

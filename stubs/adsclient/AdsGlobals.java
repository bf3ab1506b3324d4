// Stand-in for the ads SDK's globals holder.
package adsclient;

import com.google.android.gms.internal.ads.ss;

public final class AdsGlobals {
    public static final AdsGlobals instance = new AdsGlobals();
    public final ss clientUtil = new ss();
}

// Stand-in for the ads SDK's settings: flag values by key; the gms-core asset URL pattern matches no URL unless a test puts one.
package adsclient;

import com.google.android.gms.internal.ads.gf;

import java.util.HashMap;

public final class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();
    public final Flags flags = new Flags();

    /** Flag values by key; a(key) reads one. */
    public static final class Flags extends HashMap<String, Object> {
        {
            put(gf.N3, "(?!)");
        }

        public Object a(String key) {
            return get(key);
        }
    }
}

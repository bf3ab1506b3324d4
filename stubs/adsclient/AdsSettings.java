// Stand-in for the ads SDK's settings: flag values by key; the gms-core asset URL pattern matches no URL unless a test puts one.
package adsclient;

import java.util.HashMap;

public final class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();
    public final Flags flags = new Flags();

    /** Flag values by key; get(key) reads one. */
    public static final class Flags extends HashMap<String, Object> {
        {
            put(AdsFlags.GMS_ASSET_URL_PATTERN, "(?!)");
        }
    }
}

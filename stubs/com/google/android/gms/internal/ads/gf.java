// Stand-in for the ads SDK's flag keys: N3 names the URL pattern of assets that gms-core serves.
package com.google.android.gms.internal.ads;

public final class gf {
    public static final String N3 = "gms_asset_url_pattern";
}

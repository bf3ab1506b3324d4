// Stand-in for the ads SDK's flag keys: GMS_ASSET_URL_PATTERN names the URL pattern of assets that gms-core serves.
package adsclient;

public final class AdsFlags {
    public static final String GMS_ASSET_URL_PATTERN = "gms_asset_url_pattern";
}

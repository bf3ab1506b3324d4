package app.admob.volley;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import assets.GmsAssetFetcher;
import adsclient.AdsFlags;
import adsclient.AdsSettings;
import gmscommon.GmsAvailability;

import java.io.File;
import java.util.regex.Pattern;

/**
 * Extends {@link BasicNetwork} with a gms-core backend, used
 * by {@link #createRequestQueue} to enable gms-core to load some assets.
 */
public final class GmsAssetNetwork extends BasicNetwork {
  public final Context context;

  public GmsAssetNetwork(Context context, HurlStack requestFactory) {
    super(requestFactory);
    this.context = context;
  }

  /** Creates and starts a request queue with gms-core-backed network and a disk cache in the app's cache directory. */
  public static RequestQueue createRequestQueue(Context context) {
    HurlStack requestFactory = new HurlStack();
    BasicNetwork http = new GmsAssetNetwork(context, requestFactory);
    File cacheDir = context.getCacheDir();
    File diskCacheDir = new File(cacheDir, "admob_volley");
    DiskBasedCache diskCache = new DiskBasedCache(diskCacheDir, DISK_CACHE_SIZE_LIMIT);
    RequestQueue requestQueue = new RequestQueue(diskCache, http);
    requestQueue.start();
    return requestQueue;
  }

  /**
   * 20 * 1024 * 1024 = 20,971,520.
   */
  private static final int DISK_CACHE_SIZE_LIMIT = 20 * 1024 * 1024;

  @Override
  public NetworkResponse performRequest(Request<?> request) throws VolleyError {
    // Pattern.matches needs the whole URL to match the asset URL pattern, not just part of it.
    // Any other request, or a method other than GET, goes to the parent handling.
    if (request.getMethod() != Request.Method.GET || !Pattern.matches((String) AdsSettings.instance.flags.get(AdsFlags.GMS_ASSET_URL_PATTERN), request.getUrl())) {
      return super.performRequest(request);
    }
    // Requires gms-core version 13400000 or newer.
    int resultCode = GmsAvailability.instance.checkAvailability(context, 13400000);
    // Any nonzero result code falls back to the parent handling.
    if (resultCode != 0) {
      return super.performRequest(request);
    }
    // A null result from the fetcher also falls back to the parent handling.
    NetworkResponse response = new GmsAssetFetcher(context).fetch(request);
    if (response != null) {
      AdLog.log("Got gmscore asset response: "+request.getUrl());
      return response;
    } else {
      AdLog.log("Failed to get gmscore asset response: "+request.getUrl());
      return super.performRequest(request);
    }
  }
}

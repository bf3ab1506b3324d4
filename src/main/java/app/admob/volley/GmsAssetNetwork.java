package app.admob.volley;

import android.content.Context;

import com.google.android.gms.internal.ads.b7;
import com.google.android.gms.internal.ads.gf;
import com.google.android.gms.internal.ads.mo0;
import com.google.android.gms.internal.ads.mw;
import com.google.android.gms.internal.ads.o6;
import com.google.android.gms.internal.ads.p6;
import com.google.android.gms.internal.ads.q6;
import com.google.android.gms.internal.ads.ss;
import com.google.android.gms.internal.ads.t_2;

import assets.GmsAssetFetcher;
import adsclient.AdsGlobals;
import adsclient.AdsSettings;
import gmscommon.GmsAvailability;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

/**
 * Extends {@link mw} with a gms-core backend, used
 * by {@link #createRequestQueue} to enable gms-core to load some assets.
 */
public final class GmsAssetNetwork extends mw {
  public final Context context;

  public GmsAssetNetwork(Context context, t_2 requestFactory) {
    super(requestFactory);
    this.context = context;
  }

  /** Creates and starts a request queue with gms-core-backed network and a disk cache in the app's cache directory. */
  public static q6 createRequestQueue(Context context) {
    t_2 requestFactory = new t_2();
    mw http = new GmsAssetNetwork(context, requestFactory);
    File cacheDir = context.getCacheDir();
    File diskCacheDir = new File(cacheDir, "admob_volley");
    b7 diskCache = new b7();
    // accessOrder true makes iteration run from least to most recently accessed entry, not
    // insertion order.
    diskCache.c = new LinkedHashMap<>(DISK_CACHE_INITIAL_CAPACITY, 0.75f, true);
    diskCache.a = 0;
    diskCache.d = new mo0(2, diskCacheDir, 0);
    diskCache.b = DISK_CACHE_SIZE_LIMIT;
    q6 requestQueue = new q6(diskCache, http);
    requestQueue.c();
    return requestQueue;
  }

  /**
   * 20 * 1024 * 1024 = 20,971,520.
   */
  private static final int DISK_CACHE_SIZE_LIMIT = 20 * 1024 * 1024;
  private static final int DISK_CACHE_INITIAL_CAPACITY = 16;

  @Override
  public o6 b(p6 permit) {
    // Pattern.matches needs the whole of permit.k to match the gf.N3 pattern, not just part of it.
    // Any other request, or a nonzero j_3, goes to the parent handling.
    if (permit.j_3 != 0 || !Pattern.matches((String) AdsSettings.instance.flags.a(gf.N3), permit.k)) {
      return super.b(permit);
    }
    ss clientUtil = AdsGlobals.instance.clientUtil;
    // Requires gms-core version 13400000 or newer.
    int resultCode = GmsAvailability.instance.checkAvailability(context, 13400000);
    // Any nonzero result code falls back to the parent handling.
    if (resultCode != 0) {
      return super.b(permit);
    }
    // A null result from the fetcher also falls back to the parent handling.
    o6 response = new GmsAssetFetcher(context).b(permit);
    if (response != null) {
      AdLog.log("Got gmscore asset response: "+permit.k);
      return response;
    } else {
      AdLog.log("Failed to get gmscore asset response: "+permit.k);
      return super.b(permit);
    }
  }
}

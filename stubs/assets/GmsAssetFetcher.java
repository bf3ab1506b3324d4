// Stand-in for gms-core's asset fetcher: nothing to fetch from here, so it answers null.
package assets;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;

public final class GmsAssetFetcher {
    public GmsAssetFetcher(Context context) {
    }

    /** Always null: the request goes to the network. */
    public NetworkResponse fetch(Request<?> request) {
        return null;
    }
}

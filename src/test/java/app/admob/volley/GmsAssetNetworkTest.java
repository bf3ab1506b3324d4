/*
 * Robolectric tests of the asset network against a loopback HTTP server that echoes each request's
 * method and path. One checks that the created request queue serves a request and makes its
 * admob_volley cache directory. The other checks that requests outside the asset route are
 * answered by the wrapped HurlStack.
 */
package app.admob.volley;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.android.volley.*;
import com.android.volley.toolbox.*;
import com.sun.net.httpserver.HttpServer;

import adsclient.AdsFlags;
import adsclient.AdsSettings;

import java.io.File;
import java.net.InetSocketAddress;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class GmsAssetNetworkTest {
    final Context app = RuntimeEnvironment.getApplication();
    HttpServer server;
    String base;

    /** A loopback server answering each request with its method and path. */
    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] b = (ex.getRequestMethod() + " " + ex.getRequestURI()).getBytes();
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // (?!) is a regex that matches nothing, so the pattern set by one test cannot route the
        // next test's requests.
        AdsSettings.instance.flags.put(AdsFlags.GMS_ASSET_URL_PATTERN, "(?!)");
    }

    @Test
    public void requestQueueIsStartedWithItsDiskCache() throws Exception {
        RequestQueue q = GmsAssetNetwork.createRequestQueue(app);
        String[] got = {null};
        q.add(new StringRequest(base + "/q", s -> got[0] = s, e -> got[0] = "error"));
        // Polls up to 500 times at 10 ms, about 5 s in all; idling the main looper runs Volley's
        // delivery of the response, which is what fills got[0].
        for (int n = 0; n < 500 && got[0] == null; n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        q.stop();
        assertEquals("GET /q", got[0]);
        assertTrue(new File(app.getCacheDir(), "admob_volley").isDirectory());
    }

    String fetch(GmsAssetNetwork net, int method, String path) throws Exception {
        return new String(net.performRequest(new StringRequest(method, base + path, s -> { }, e -> { })).data);
    }

    /** Not GET, a URL off the flag's pattern, or too old Play services: the parent answers. */
    @Test
    public void otherRequestsGoToParentNetwork() throws Exception {
        GmsAssetNetwork net = new GmsAssetNetwork(app, new HurlStack());
        // Dots in the base are escaped so they match literally, and only URLs under /gms/ fit this
        // pattern.
        AdsSettings.instance.flags.put(AdsFlags.GMS_ASSET_URL_PATTERN, base.replace(".", "\\.") + "/gms/.*");
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.versionCode = 13399999;
        shadowOf(app.getPackageManager()).installPackage(gms);
        assertEquals("POST /gms/a", fetch(net, Request.Method.POST, "/gms/a"));
        assertEquals("GET /other", fetch(net, Request.Method.GET, "/other"));
        // This URL matches the pattern and the method is GET, yet the server still echoes it,
        // because of the Play services version installed above.
        assertEquals("GET /gms/a", fetch(net, Request.Method.GET, "/gms/a"));
    }
}

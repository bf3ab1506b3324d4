// Stand-in for the ads SDK's native ad: no content; a test can see it released.
package w2;

public class j_2 {
    public boolean released;

    /** Releases the ad. */
    public void a() {
        released = true;
    }

    /** Told when a native ad has loaded. */
    public interface LoadedListener {
        void onNativeAdLoaded(j_2 ad);
    }
}

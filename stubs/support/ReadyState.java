// Stand-in for the consent SDK's consent information: no form here; ads are allowed once it was requested.
package support;

public class ReadyState {
    public boolean requested;

    public void requestConsentInfo() {
        // Set at once; the consent SDK updates asynchronously.
        requested = true;
    }

    /** True when ads may be requested. */
    public boolean isReady() {
        return requested;
    }
}

// Stand-in for the ads SDK's ad error: only its message is read.
package adapi;

public class AdErrorInfo {
    public final String message;

    public AdErrorInfo(String message) {
        this.message = message;
    }
}

// Stand-in for the ads SDK's load error: here every load fails with "No fill."
package adapi;

public class LoadError extends AdErrorInfo {
    public LoadError(String message) {
        super(message);
    }
}

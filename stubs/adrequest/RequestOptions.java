// Stand-in for the ads SDK's request options: carries nothing.
package adrequest;

public class RequestOptions {
    public RequestOptions(int code) {
    }
}

// Stand-in for the ads SDK's ad request: carries nothing.
package adapi;

import adrequest.RequestOptions;

public class AdRequestSpec {
    public AdRequestSpec(RequestOptions options) {
    }
}

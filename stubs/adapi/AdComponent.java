// Stand-in for the ads SDK's ad loader type: no ads here; nothing is done with it.
package adapi;

public class AdComponent {
}

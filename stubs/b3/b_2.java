// Stand-in for the ads SDK's start-up listener: a marker, nothing is called on it.
package b3;

public interface b_2 {
}

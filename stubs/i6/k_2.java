// Stand-in for a Kotlin runtime arrays base class: no member is used.
package i6;

public abstract class k_2 {
}

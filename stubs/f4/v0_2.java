// Stand-in for a Kotlin runtime collections base class: no member is used.
package f4;

public abstract class v0_2 {
}

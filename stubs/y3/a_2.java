// Stand-in for the Kotlin runtime's maps base class: T sizes a hash map.
package y3;

public abstract class a_2 {
    /** Initial capacity of a hash map that holds n entries without growing. */
    public static int T(int n) {
        return n < 3 ? n + 1 : (int) (n / 0.75f + 1.0f);
    }
}

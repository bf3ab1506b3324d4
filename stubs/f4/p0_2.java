// Stand-in for the Kotlin runtime's null checks.
package f4;

public final class p0_2 {
    /** Throws NullPointerException when the named parameter is null. */
    public static void g(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Throws NullPointerException when the expression's value is null. */
    public static void f(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}

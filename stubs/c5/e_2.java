// Stand-in for the Kotlin runtime's list index checks.
package c5;

public final class e_2 {
    /** Throws IndexOutOfBoundsException unless 0 <= index < size. */
    public static void e(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }
}

/*
 * Wraps System.arraycopy with a Kotlin-style end-exclusive range and null checks on both arrays.
 */
package collections;

import kotlin.jvm.internal.Intrinsics;

public abstract class ArrayCopy {
    public static final void copyInto(int destinationOffset, int startIndex, int endIndex, Object[] source, Object[] destination) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Copies endIndex - startIndex elements, and overlapping ranges in one array copy
        // correctly.
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }
}

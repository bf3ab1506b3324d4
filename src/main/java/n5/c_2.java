package n5;

import f4.p0_2;

import i6.k_2;

public abstract class c_2 extends k_2 {
    /**
     * Copies source[startIndex, endIndex) to destination at destinationOffset; a negative range
     * length throws. Overlapping copies within one array behave as if through a temporary copy.
     */
    public static final void v0(int destinationOffset, int startIndex, int endIndex, Object[] source, Object[] destination) {
        p0_2.g(source, "<this>");
        p0_2.g(destination, "destination");
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }
}

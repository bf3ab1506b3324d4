package j;

public final class z_2 {
    /**
     * Joins two strings, e.g. a file name and its extension.
     */
    public static String d(String first, String second) {
        return first + second;
    }
}

package text;

public final class StringUtils {
    /**
     * Joins two strings, e.g. a folder path and a file name.
     */
    public static String concat(String first, String second) {
        return first + second;
    }
}

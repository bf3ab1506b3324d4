package checks;

import java.util.Objects;

/** Argument checks. */
public final class Checks {
    /** Returns value; throws NullPointerException when it is null. */
    public static <T> T notNull(T value) {
        // Returns the same reference, so the check can wrap an expression inline.
        return Objects.requireNonNull(value);
    }
}

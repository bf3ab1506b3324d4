/*
 * Gives a size hint: a Collection's own size, else 10 for any other iterable.
 */
package collections;

import java.util.Collection;

public abstract class Iterables {
    public static int collectionSizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}

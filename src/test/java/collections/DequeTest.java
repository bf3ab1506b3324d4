/*
 * Tests the collections package: ArrayDeque removal by index across wrapped ring buffers, compared
 * against an ArrayList; ArrayCopy.copyInto on overlapping ranges of one array; the Iterables size
 * hint; and Maps.toMap built from Kotlin Pairs.
 */
package collections;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.*;

public class DequeTest {
    /** Each index removed from 8 elements in a buffer of 10, at every head (most wrap). */
    @Test
    public void removeKeepsOrderInWrappedBuffer() {
        for (int head = 0; head < 10; head++) {
            for (int index = 0; index < 8; index++) {
                ArrayDeque d = new ArrayDeque();
                // Adding and removing one element head times moves the head forward, so the 8
                // elements that follow wrap in the 10-slot buffer whenever head is above 2.
                for (int n = 0; n < head; n++) { d.add(-1); d.removeFirst(); }
                for (int n = 0; n < 8; n++) d.add(n);
                List<Object> ref = new ArrayList<>(d);
                assertEquals(ref.remove(index), d.remove(index));
                assertEquals(ref, new ArrayList<>(d));
                // 10 slots minus the 7 remaining elements leaves 3 nulls, so the vacated slot must
                // have been cleared.
                assertEquals(3, Collections.frequency(Arrays.asList(d.elementData), null));
            }
        }
        assertThrows(IndexOutOfBoundsException.class, () -> new ArrayDeque().remove(0));
    }

    @Test
    public void copyOverlapsAndSizeHint() {
        Object[] a = {1, 2, 3, 4};
        // The range 0 to 3 is shifted one place right within the same array without smearing the
        // first value; the next call shifts 1 to 4 left.
        ArrayCopy.copyInto(1, 0, 3, a, a);
        assertArrayEquals(new Object[]{1, 1, 2, 3}, a);
        ArrayCopy.copyInto(0, 1, 4, a, a);
        assertArrayEquals(new Object[]{1, 2, 3, 3}, a);
        assertEquals(2, Iterables.collectionSizeOrDefault(Arrays.asList(1, 2)));
        // An iterable that is not a Collection gets the default hint of 10.
        assertEquals(10, Iterables.collectionSizeOrDefault(() -> Collections.emptyIterator()));
    }

    @Test
    public void mapFromPairs() {
        ArrayList<Object> l = new ArrayList<>();
        assertTrue(Maps.toMap(l).isEmpty());
        l.add(new kotlin.Pair<>("a", 1));
        assertEquals(Collections.singletonMap("a", 1), Maps.toMap(l));
        l.add(new kotlin.Pair<>("b", 2));
        l.add(new kotlin.Pair<>("a", 3));
        Map m = Maps.toMap(l);
        // A duplicate key keeps its first position but takes the last value, giving keys a, b with
        // values 3, 2.
        assertEquals(Arrays.asList("a", "b"), new ArrayList<>(m.keySet()));
        assertEquals(Arrays.asList(3, 2), new ArrayList<>(m.values()));
    }
}

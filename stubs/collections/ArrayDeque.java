// Stand-in for the Kotlin runtime's array deque: a circular buffer with head i, elements j and size k.
package collections;

import java.util.NoSuchElementException;

public final class ArrayDeque extends AbstractArrayDeque {
    public int i;
    public Object[] j = new Object[10];
    public int k;

    /** Wraps an index past the array's end back to its start. */
    public final int k(int index) {
        return index >= j.length ? index - j.length : index;
    }

    /** The index after index, with wrap. */
    public final int j(int index) {
        return index == j.length - 1 ? 0 : index + 1;
    }

    /** Removes and returns the first element. */
    public final Object l() {
        if (isEmpty()) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        Object first = j[i];
        j[i] = null;
        i = j(i);
        k--;
        return first;
    }

    @Override
    public final Object get(int index) {
        kotlin.collections.AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, k);
        return j[k(i + index)];
    }

    /** Adds at the end, doubling the array when it is full. */
    @Override
    public final boolean add(Object element) {
        if (k == j.length) {
            Object[] grown = new Object[k * 2];
            for (int n = 0; n < k; n++) {
                grown[n] = j[k(i + n)];
            }
            j = grown;
            i = 0;
        }
        j[k(i + k)] = element;
        k++;
        return true;
    }
}

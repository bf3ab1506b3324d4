// Stand-in for the Kotlin runtime's array deque (the real one can't be used: AbstractArrayDeque reads its fields): a circular buffer with head, elementData and size.
package collections;

import java.util.NoSuchElementException;

public final class ArrayDeque extends AbstractArrayDeque {
    public int head;
    public Object[] elementData = new Object[10];
    public int size;

    /** Wraps an index past the array's end back to its start. */
    public final int positiveMod(int index) {
        return index >= elementData.length ? index - elementData.length : index;
    }

    /** The index after index, with wrap. */
    public final int incremented(int index) {
        return index == elementData.length - 1 ? 0 : index + 1;
    }

    /** Removes and returns the first element. */
    public final Object removeFirst() {
        if (isEmpty()) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        Object first = elementData[head];
        elementData[head] = null;
        head = incremented(head);
        size--;
        return first;
    }

    @Override
    public final Object get(int index) {
        kotlin.collections.AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, size);
        return elementData[positiveMod(head + index)];
    }

    /** Adds at the end, doubling the array when it is full. */
    @Override
    public final boolean add(Object element) {
        if (size == elementData.length) {
            // Doubles, unlike Kotlin's ArrayDeque, which grows by half.
            Object[] grown = new Object[size * 2];
            for (int n = 0; n < size; n++) {
                grown[n] = elementData[positiveMod(head + n)];
            }
            elementData = grown;
            head = 0;
        }
        elementData[positiveMod(head + size)] = element;
        size++;
        return true;
    }
}

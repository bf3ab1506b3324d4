package collections;

import java.util.AbstractList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Random-access list view over the circular buffer of ArrayDeque; every method casts this to
 * ArrayDeque, so only ArrayDeque may extend it.
 */
public abstract class AbstractArrayDeque extends AbstractList implements List {

    @Override
    public final int size() {
        return ((ArrayDeque) this).size;
    }

    /**
     * Removes by logical index, moving whichever side of the gap is shorter so at most about half
     * the elements are copied.
     */
    @Override
    public final Object remove(int index) {
        Object removed;
        ArrayDeque deque = (ArrayDeque) this;
        // Bounds check against the logical size before any index is mapped into the array.
        kotlin.collections.AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, deque.size);
        // Removing the last element needs no shift: only its slot is cleared and head stays put.
        if (index == deque.size() - 1) {
            if (deque.isEmpty()) {
                throw new NoSuchElementException("ArrayDeque is empty.");
            }
            // Logical index size-1 is head+size-1; positiveMod wraps it into the array.
            int lastIndex = deque.positiveMod(deque.size() - 1 + deque.head);
            Object[] elements = deque.elementData;
            removed = elements[lastIndex];
            // Cleared so the array keeps no reference to the removed element.
            elements[lastIndex] = null;
            deque.size--;
        } else if (index == 0) {
            // Removing the first element needs no shift either.
            removed = deque.removeFirst();
        } else {
            // Physical slot of the element; it may lie before head when the buffer wraps.
            int internalIndex = deque.positiveMod(deque.head + index);
            Object[] elements = deque.elementData;
            removed = elements[internalIndex];
            int head = deque.head;
            // Shift whichever side of the removed element is shorter.
            if (index < (deque.size >> 1)) {
                // Slots head..internalIndex are contiguous here, so one copy moves them one step
                // right.
                if (internalIndex >= head) {
                    // Example: capacity 8, head 6, size 5 (slots 6, 7, 0, 1, 2), index 1 is slot
                    // 7. Slot 6 moves into 7, and head becomes 7.
                    ArrayCopy.copyInto(head + 1, head, internalIndex, elements, elements);
                } else {
                    // Wrapped case: shift the front part of the array right, carry the last slot
                    // over to slot 0, then shift head..end right.
                    ArrayCopy.copyInto(1, 0, internalIndex, elements, elements);
                    Object[] wrapped = deque.elementData;
                    // Example: capacity 8, head 6, size 6, index 2 is slot 0. Slot 7 moves into 0,
                    // then slot 6 into 7.
                    wrapped[0] = wrapped[wrapped.length - 1];
                    int currentHead = deque.head;
                    ArrayCopy.copyInto(currentHead + 1, currentHead, wrapped.length - 1, wrapped, wrapped);
                }
                // The old head slot is now a duplicate; clearing it drops the reference, and
                // incremented(head) advances head by one with wrap.
                deque.elementData[head] = null;
                deque.head = deque.incremented(head);
            } else {
                int tailIndex = deque.positiveMod(deque.size() - 1 + deque.head);
                Object[] tailElements = deque.elementData;
                int nextIndex = internalIndex + 1;
                // Elements after the gap up to the tail are contiguous, so one copy moves them one
                // step left.
                if (internalIndex <= tailIndex) {
                    // Example: capacity 8, head 6, size 5, index 3 is slot 1. Slot 2 moves into 1,
                    // then slot 2 is cleared.
                    ArrayCopy.copyInto(internalIndex, nextIndex, tailIndex + 1, tailElements, tailElements);
                } else {
                    // Wrapped case: shift to the end of the array, carry slot 0 into the last
                    // slot, then shift 0..tail left.
                    ArrayCopy.copyInto(internalIndex, nextIndex, tailElements.length, tailElements, tailElements);
                    Object[] wrapped = deque.elementData;
                    // Example: capacity 8, head 4, size 6, index 3 is slot 7. Slot 0 moves into 7,
                    // slot 1 into 0, then slot 1 is cleared.
                    wrapped[wrapped.length - 1] = wrapped[0];
                    ArrayCopy.copyInto(0, 1, tailIndex + 1, wrapped, wrapped);
                }
                // The old tail slot is a duplicate after the shift.
                deque.elementData[tailIndex] = null;
            }
            // Size drops only after the slots are rearranged, since tailIndex is worked out from
            // the old size.
            deque.size--;
        }
        return removed;
    }
}

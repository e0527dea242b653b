/*
 * Base iterator for integer progressions; next casts the iterator to IntProgressionIterator and
 * reads and updates its cursor fields, so it works only on that subclass.
 */
package app.util.iter;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;
import util.ranges.IntProgressionIterator;

public abstract class ProgressionIterator implements Iterator, KMappedMarker {
    // Returns the current element and steps on; the last element is returned once
    @Override
    public Object next() {
        IntProgressionIterator iterator = (IntProgressionIterator) this;
        int i = iterator.next;
        // Reaching last does not advance; the hasNext flag is cleared instead, so the following
        // call throws. With next 1, last 5, step 2, calls return 1, 3, 5, then throw.
        if (i == iterator.last) {
            if (iterator.hasNext) {
                iterator.hasNext = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            iterator.next = iterator.step + i;
        }
        return i;
    }

    @Override
    public void remove() {
        // The progression is read-only, so removal is always refused.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

}

/*
 * Precomputes the real last element of the progression so that iteration stops on it.
 */
package util.ranges;

import app.util.iter.ProgressionIterator;

/**
 * Iterates first, first + step, ... up to the last element of the progression that last bounds.
 */
public final class IntProgressionIterator extends ProgressionIterator {
    public int next;
    public final int last;
    public final int step;
    public boolean hasNext;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        // An empty progression, such as 5 to 1 with step 1, starts with hasNext false.
        this.hasNext = step > 0 ? first <= last : first >= last;
        // The last element reached from first, so that next() can stop on it.
        long span = Math.abs((long) last - first);
        // Longs keep the span from overflowing. For 8 down to 1 by -3, the span of 7 leaves a
        // remainder of 1, so last is 2.
        this.last = hasNext ? (int) (last - Long.signum(step) * (span % Math.abs((long) step))) : last;
        this.next = hasNext ? first : this.last;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }
}

/*
 * Serializable pair of two final references, either of which may be null, with equality, hashing
 * and "(first, second)" text based on both members.
 */
package app.util;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Pair<A, B> implements Serializable {
    public final A first;

    public final B second;

    public Pair(A a, B b) {
        this.first = a;
        this.second = b;
    }

    @Override
    public boolean equals(Object obj) {
        // Both members are compared with null-safe equality, so (null, x) equals (null, x).
        return this == obj || ((obj instanceof Pair) && Intrinsics.areEqual(this.first, ((Pair) obj).first) && Intrinsics.areEqual(this.second, ((Pair) obj).second));
    }

    @Override
    public int hashCode() {
        A a = this.first;
        int i = 0;
        // The hash is 31 times the first member's hash plus the second's, with 0 for null: first
        // hash 2 and second null give 62.
        int hashCode = (a != null ? a.hashCode() : 0) * 31;
        B b = this.second;
        if (b != null) {
            i = b.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }

}

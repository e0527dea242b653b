/*
 * Represents an outcome as a plain Object: a success is the value itself, and a failure is a
 * Failure wrapping the Throwable. isSuccess only checks the type, so any value that is not a
 * Failure, null included, counts as success.
 */
package app.util;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Result<T> implements Serializable {
    public static final Companion companion = new Companion(null);

    // The value itself stands for the result
    public static Object of(Object value) {
        return value;
    }

    public static final boolean isSuccess(Object obj) {
        return !(obj instanceof Failure);
    }

    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public boolean equals(Object obj) {
            // Failures are equal when their exceptions are equal; Throwable keeps identity
            // equality unless a subclass overrides it, so two separate exceptions usually differ.
            return (obj instanceof Failure) && Intrinsics.areEqual(this.exception, ((Failure) obj).exception);
        }

        @Override
        public int hashCode() {
            return this.exception.hashCode();
        }

        @Override
        public String toString() {
            // Gives text such as Failure(java.io.IOException: msg), using the exception's own
            // toString.
            StringBuilder builder = new StringBuilder("Failure(");
            builder.append(this.exception);
            builder.append(')');
            return builder.toString();
        }

    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

    }

}

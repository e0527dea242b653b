/*
 * Exposes one Companion object, created when the class loads, which carries no state or methods.
 */
package app.blog.api;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ApiHolder {
    public static final Companion instance = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}

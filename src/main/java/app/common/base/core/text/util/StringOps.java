package app.common.base.core.text.util;

import kotlin.text.StringsKt;

public final class StringOps {
    /**
     * Kotlin's replace with its default flags: bit 4 of mask means ignoreCase takes its default,
     * false.
     */
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    /**
     * A saved file's name as a title: no folder, no .mp4 extension, spaces for underscores.
     */
    public static String formatTitle(String title) {
        String name = StringsKt.removeSuffix(StringsKt.substringAfterLast(title, '/', title), ".mp4");
        return name.replace('_', ' ').trim();
    }
}

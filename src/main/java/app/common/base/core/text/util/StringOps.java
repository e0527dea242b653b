/*
 * Turns a saved file's path into a display title.
 */
package app.common.base.core.text.util;

import kotlin.text.StringsKt;

public final class StringOps {
    /**
     * A saved file's name as a title: no folder, no .mp4 extension, spaces for underscores.
     */
    public static String formatTitle(String title) {
        // For example, /data/files/first_lesson.mp4 becomes first_lesson and then first lesson.
        String name = StringsKt.removeSuffix(StringsKt.substringAfterLast(title, '/', title), ".mp4");
        return name.replace('_', ' ').trim();
    }
}

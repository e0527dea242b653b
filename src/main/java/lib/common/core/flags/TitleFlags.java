/*
 * Reads the default locale on each call, so changing the locale changes the answer at once.
 */
package lib.common.core.flags;

import lang.support.LocalesKt;

public final class TitleFlags {
    /**
     * An Arabic locale shows titles as they are, as MainActivity treats its own title.
     */
    public static boolean isPlainTitle() {
        return LocalesKt.isArabic();
    }
}

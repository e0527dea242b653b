/*
 * Passes text through a left-to-right BidiFormatter: plain Latin text comes back unchanged, while
 * right-to-left text comes back wrapped and longer.
 */
package app.text;

import android.text.BidiFormatter;

public final class LocalizationUtils {
    /**
     * The text for a left-to-right locale: wrapped so that right-to-left text keeps its direction.
     */
    public static String localize(String text) {
        return BidiFormatter.getInstance(false).unicodeWrap(text);
    }
}

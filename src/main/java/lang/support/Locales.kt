package lang.support

import java.util.Locale

/**
 * True when the default locale's language is Arabic.
 */
fun isArabic() = Locale.getDefault().language == "ar"

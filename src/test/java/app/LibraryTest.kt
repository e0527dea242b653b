/*
 * Checks small library types by value: Pair and DownloadProgress equality, hashes and text, Result
 * success and failure, the progression iterator's end, saved titles and locale-based text.
 */
package app

import android.os.Parcel
import app.common.base.core.text.util.StringOps
import app.download.DownloadProgress
import app.text.LocalizationUtils
import app.util.Pair
import app.util.Result
import lib.common.core.flags.TitleFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import util.ranges.IntProgressionIterator
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    @Test
    fun pairComparesBothSides() {
        assertEquals(Pair(2, 5), Pair(2, 5))
        assertNotEquals(Pair(2, 5), Pair(2, 6))
        // 2 * 31 + 5 = 67; with a null first part the hash is just 5.
        assertEquals(67, Pair(2, 5).hashCode())
        assertEquals(5, Pair(null, 5).hashCode())
        assertEquals("(2, 5)", Pair(2, 5).toString())
    }

    @Test
    fun resultFailureWrapsTheException() {
        val exception = IllegalStateException("x")
        // A null value still counts as success.
        assertTrue(Result.isSuccess(Result.of(null)))
        assertFalse(Result.isSuccess(Result.Failure(exception)))
        assertEquals(Result.Failure(exception), Result.Failure(exception))
        assertEquals(exception.hashCode(), Result.Failure(exception).hashCode())
        // Hashing a Failure that holds no exception throws.
        assertThrows(NullPointerException::class.java) { Result.Failure(null).hashCode() }
        assertEquals("Failure($exception)", Result.Failure(exception).toString())
    }

    @Test
    fun progressionIteratorStopsOnTheLastElement() {
        val iterator = IntProgressionIterator(1, 7, 3)
        assertEquals(listOf(1, 4, 7), List(3) { iterator.next() })
        assertFalse(iterator.hasNext())
        assertThrows(NoSuchElementException::class.java) { iterator.next() }
        assertThrows(UnsupportedOperationException::class.java) { iterator.remove() }
        // 7 is not a multiple of 3, so the iterator ends on 2 and does not go past 1.
        val unaligned = IntProgressionIterator(8, 1, -3)
        assertEquals(listOf(8, 5, 2), List(3) { unaligned.next() })
        assertFalse(unaligned.hasNext())
        assertFalse(IntProgressionIterator(5, 1, 1).hasNext())
    }

    @Test
    fun downloadProgressRoundTripsAndCompares() {
        val parcel = Parcel.obtain()
        DownloadProgress(40, null, 100).writeToParcel(parcel, 0)
        // Rewinds the parcel so that reading starts where writing began; the null middle value
        // survives the round trip.
        parcel.setDataPosition(0)
        assertEquals(DownloadProgress(40, null, 100), DownloadProgress.CREATOR.createFromParcel(parcel))
        // With a fourth argument of 5, only currentFileSize keeps its value.
        val masked = DownloadProgress(1, 2, 3, 5)
        assertNull(masked.progress)
        assertEquals(2, masked.currentFileSize)
        assertNull(masked.totalFileSize)
        assertEquals(DownloadProgress(null, null, null), DownloadProgress())
        // (1 * 31 + 2) * 31 + 3 = 1026.
        assertEquals(1026, DownloadProgress(1, 2, 3).hashCode())
        assertNotEquals(DownloadProgress(1, 2, 3), DownloadProgress(1, 2, 4))
        assertEquals("Download(progress=1, currentFileSize=2, totalFileSize=3)", DownloadProgress(1, 2, 3).toString())
    }

    @Test
    fun savedTitlesFollowTheLocale() {
        assertEquals("first lesson", StringOps.formatTitle("/data/files/first_lesson.mp4"))
        assertFalse(TitleFlags.isPlainTitle())
        val locale = Locale.getDefault()
        // The default locale is global, so it is restored in finally for later tests.
        Locale.setDefault(Locale("ar"))
        try {
            assertTrue(TitleFlags.isPlainTitle())
        } finally {
            Locale.setDefault(locale)
        }
        assertEquals("Lessons", LocalizationUtils.localize("Lessons"))
        val wrapped = LocalizationUtils.localize("درس")
        // Right-to-left text gets wrapped, so it comes back longer but still contains the word.
        assertTrue(wrapped.length > 3 && wrapped.contains("درس"))
    }
}

/*
 * Checks the shared date, duration and user-mapping helpers under a fixed UTC zone and US locale.
 * The machine's defaults are saved when the instance is built and restored after each test. Dates
 * are built from UTC LocalDateTimes and today is taken at UTC midnight, so the results depend
 * neither on the machine's zone nor on the day the tests run.
 */
package com.jalberen.android.shared

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseUser
import com.jalberen.android.domain.model.AuthUser
import com.jalberen.android.shared.helper.map
import com.jalberen.android.shared.ktx.asDayOfYear
import com.jalberen.android.shared.ktx.asDuration
import com.jalberen.android.shared.ktx.asRelativePastDay
import com.jalberen.android.shared.ktx.formatAsRemaining
import com.jalberen.android.shared.ktx.getDayOfYear
import com.jalberen.android.shared.ktx.isCurrentWeek
import com.jalberen.android.shared.ktx.isCurrentYear
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** Runs in UTC and English whatever the machine's zone, relative to today whatever the date. */
@RunWith(AndroidJUnit4::class)
class SharedTest {

    private val zone = TimeZone.getDefault()
    private val locale = Locale.getDefault()

    @Before
    fun inUtcAndEnglish() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        Locale.setDefault(Locale.US)
    }

    @After
    fun restoreZoneAndLocale() {
        TimeZone.setDefault(zone)
        Locale.setDefault(locale)
    }

    private fun date(time: LocalDateTime) = Date(time.toInstant(ZoneOffset.UTC).toEpochMilli())

    /**
     * Midnight at the start of the current UTC day; the relative-day checks count back from here.
     */
    private val today = LocalDate.now(ZoneOffset.UTC).atStartOfDay()

    @Test
    fun isCurrentWeekRunsFromMondayToMondayBothExcluded() {
        // with(MONDAY) moves to the Monday of today's ISO week, e.g. a Thursday goes back three
        // days.
        val monday = today.with(DayOfWeek.MONDAY)
        // Both bounds are excluded: Monday 00:00 and the next Monday 00:00 fall outside, while one
        // millisecond inside either end counts.
        assertFalse(date(monday).isCurrentWeek())
        assertTrue(date(monday.plusNanos(1_000_000)).isCurrentWeek())
        assertTrue(date(monday.plusWeeks(1).minusNanos(1_000_000)).isCurrentWeek())
        assertFalse(date(monday.plusWeeks(1)).isCurrentWeek())
    }

    @Test
    fun calendarChecksReadTheDayAndTheYear() {
        val noon = date(LocalDateTime.of(2024, 2, 1, 12, 30))
        // 31 days of January plus 1 gives day 32.
        assertEquals(32, noon.getDayOfYear())
        // asDayOfYear truncates to midnight of the same day.
        assertEquals(date(LocalDateTime.of(2024, 2, 1, 0, 0)), noon.asDayOfYear())
        assertTrue(date(today).isCurrentYear())
        assertFalse(date(today.minusYears(1)).isCurrentYear())
    }

    @Test
    fun asRelativePastDayNamesTodayThenDaysAgoThenTheDate() {
        assertEquals("today", date(today).asRelativePastDay())
        // One millisecond before midnight is already yesterday and reads as 1 days ago, with no
        // singular form.
        assertEquals("1 days ago", date(today.minusNanos(1_000_000)).asRelativePastDay())
        assertEquals("6 days ago", date(today.minusDays(6)).asRelativePastDay())
        val weekAgo = today.minusDays(7)
        // From seven days back the result is the abbreviated month, the two-digit day and the
        // year, e.g. Feb 01, 2024.
        assertEquals(String.format("%tb %<td, %<tY", date(weekAgo)), date(weekAgo).asRelativePastDay())
    }

    @Test
    fun durationsKeepHoursUnwrappedAndShowThemOnlyWhenThereAreSome() {
        // 90,061,000 ms is 25 h 1 min 1 s; hours are not wrapped at 24.
        assertEquals("25:01:01", 90_061_000L.formatAsRemaining())
        // 3725 s is 1 h 2 min 5 s.
        assertEquals("01:02:05", 3725.asDuration())
        // 125 s has no hours, so only minutes and seconds appear.
        assertEquals("02:05", 125.asDuration())
    }

    @Test
    fun mapNamesTheUserByEmailElseDisplayName() {
        // The email becomes the name when present; photo and anonymity stay null.
        assertEquals(AuthUser("u1", "ann@example.com", null, null), FirebaseUser("u1", "ann@example.com", "Ann").map())
        // With no email, the display name is used.
        assertEquals("Ann", FirebaseUser("u1", null, "Ann").map().name)
    }
}

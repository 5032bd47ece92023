/*
 * Extension helpers for dates and durations: Calendar-based week, year and day checks in the
 * default time zone, a relative past-day label from string resources, and clock-style duration
 * strings.
 */
package com.jalberen.android.shared.ktx

import com.jalberen.android.shared.R
import splitties.init.appCtx
import java.util.Calendar
import java.util.Date
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

fun Date.isCurrentWeek(): Boolean {
    val c = Calendar.getInstance()
    // Monday must be the first day of the week before DAY_OF_WEEK is set, so a Sunday resolves to
    // the Monday six days earlier rather than to the next day.
    c.firstDayOfWeek = Calendar.MONDAY
    c[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
    c[Calendar.HOUR_OF_DAY] = 0
    c[Calendar.MINUTE] = 0
    c[Calendar.SECOND] = 0
    c[Calendar.MILLISECOND] = 0

    // End of the current week: seven days after this week's Monday
    val monday = c.time
    // Seven calendar days after Monday midnight, i.e. the next Monday at midnight, even across a
    // daylight-saving change.
    c.add(Calendar.DAY_OF_MONTH, 7)
    val nextMonday = c.time

    return this.after(monday) && this.before(nextMonday)
}

fun Date.isCurrentYear(): Boolean {
    val now = Calendar.getInstance()
    val currentYear = now[Calendar.YEAR]

    // The same calendar is reused: the current year is read first, then the calendar is
    // overwritten with this date so its year can be compared.
    now.time = this
    return currentYear == now[Calendar.YEAR]
}

fun Date.getDayOfYear(): Int {
    val cal = Calendar.getInstance()
    cal.time = this

    return cal[Calendar.DAY_OF_YEAR]
}

/**
 * Returns the start of the same local day, e.g. 14:30:15.250 becomes 00:00:00.000 on that date.
 */
fun Date.asDayOfYear(): Date {
    val cal = Calendar.getInstance()
    cal.time = this
    cal[Calendar.HOUR_OF_DAY] = 0
    cal[Calendar.MINUTE] = 0
    cal[Calendar.SECOND] = 0
    cal[Calendar.MILLISECOND] = 0

    return cal.time
}

fun Date.asRelativePastDay(): String {
    val time = Instant.ofEpochMilli(this.time).atZone(ZoneId.systemDefault()).toLocalDateTime()
    val now = LocalDateTime.now()

    return if (time.toLocalDate() == now.toLocalDate()) {
        appCtx.resources.getString(R.string.generic_date_today)
    } else {
        // Counts calendar days between local dates rather than 24-hour spans, so yesterday at
        // 23:59 gives 1.
        val days = ChronoUnit.DAYS.between(time.toLocalDate(), now.toLocalDate())

        if (days < 7) {
            "${days.toInt()} ${appCtx.resources.getString(R.string.generic_date_days_ago)}"
        } else {
            DateTimeFormatter.ofPattern("MMM dd, yyyy").format(time)
        }
    }
}

/**
 * Hours are not wrapped at 24, so 90,061,000 ms formats as 25:01:01.
 */
fun Long.formatAsRemaining(): String {
    val time = Duration.ofMillis(this).run {
        Triple(toHours(), toMinutes() % 60, seconds % 60)
    }

    return String.format("%02d:%02d:%02d", time.first, time.second, time.third)
}

/**
 * Takes seconds; 1000L widens to Long before multiplying so large values do not overflow Int. 125
 * gives 02:05, and 3725 gives 01:02:05.
 */
fun Int.asDuration(): String {
    val time = Duration.ofMillis(this * 1000L).run {
        Triple(toHours(), toMinutes() % 60, seconds % 60)
    }

    return if (time.first > 0) {
        String.format("%02d:%02d:%02d", time.first, time.second, time.third)
    } else {
        String.format("%02d:%02d", time.second, time.third)
    }
}

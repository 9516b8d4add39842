/*
 * Parses UTC timestamps, reads the current UTC time and day, and adds small cast and Boolean
 * helpers.
 */
package mobi.garlavel.common.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Uses ThreadLocal because SimpleDateFormat is not thread-safe, so each thread gets its own
 * UTC-zoned parser.
 */
private val utcFormat = object : ThreadLocal<SimpleDateFormat>() {
    override fun initialValue(): SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
}

/**
 * A null receiver or unparsable text falls back to the current time instead of throwing.
 */
fun String?.utcDateFormat(): Long {
    return try {
        utcFormat.get()!!.parse(this)!!.time
    } catch (e: ParseException) {
        currentUtcTime()
    } catch (e: NullPointerException) {
        currentUtcTime()
    }
}

/**
 * toSeconds truncates, so 1500 ms gives 1.
 */
fun String?.utcDateFormatInSeconds(): Long {
    return TimeUnit.MILLISECONDS.toSeconds(utcDateFormat())
}

private fun utcCalendar(): Calendar {
    return Calendar.getInstance().apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
}

inline fun <reified T> Any?.castTo(): T? {
    return this as? T
}

/**
 * Throws ClassCastException on a mismatch, where castTo returns null.
 */
inline fun <reified T> Any?.unsafeCastTo(): T {
    return this as T
}

fun currentUtcDay(): Int {
    return Calendar.getInstance().apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }.get(Calendar.DAY_OF_YEAR)
}

fun currentUtcTime() = utcCalendar().timeInMillis

fun Boolean.toInt() = if (this) 1 else 0

/*
 * Date helpers for shop lists: they cut timestamps down to local midnight and turn a Date into a
 * DateItem labelled today, yesterday or dd.MM.yyyy. A map merge that combines values on shared
 * keys is here too.
 */
package mobi.garlavel.shop.impl.util

import android.content.Context
import mobi.garlavel.shop.impl.R
import mobi.garlavel.shop.impl.adapter.model.DateItem
import mobi.garlavel.util.kotlin.fastLazy
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Built once on first use, with the default locale read at that moment.
 */
private val dateFormat = fastLazy { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()) }

fun getDateWithDayAccuracy(timestamp: Long): Date =
    Calendar.getInstance().run {
        timeInMillis = timestamp
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        time
    }

/**
 * Receiver entries go in first; for a key in both maps, reduce gets other's value then the
 * existing one, and a null result keeps other's value, e.g. {a=1} and {a=2} under sum give {a=3}.
 */
internal fun <K, V> Map<K, V>.mergeReduce(other: Map<K, V>, reduce: (V, V) -> V?): Map<K, V> =
    LinkedHashMap<K, V>(size + other.size).apply {
        putAll(this@mergeReduce)
        other.forEach { entry ->
            val reduced = get(entry.key)?.let { reduce(entry.value, it) } ?: entry.value
            this@apply[entry.key] = reduced
        }
    }

internal fun Date.toItem(context: Context): DateItem {
    val todayInstance = Date()
    val ms = todayInstance.time - time
    // Counts whole elapsed 24-hour periods, not calendar days: 10 hours ago gives 0 (today), 30
    // hours gives 1 (yesterday), and a future date goes negative and falls through to the
    // formatted string.
    val days = TimeUnit.MILLISECONDS.toDays(ms)
    val dateString = when {
        days == 0L -> context.getString(R.string.shop_today)
        days == 1L -> context.getString(R.string.shop_yesterday)
        else -> getDateFormat().format(this)
    }
    return DateItem(dateString)
}

private fun getDateFormat(): SimpleDateFormat = dateFormat.value

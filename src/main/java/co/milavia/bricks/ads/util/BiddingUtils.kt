/*
 * Converts bid lifetimes into deadlines on the uptime clock, pulls one value out of a
 * comma-separated keyword string, and builds maps backed by ArrayMap.
 */
package co.`milavia`.bricks.ads.util

import android.os.SystemClock
import androidx.collection.ArrayMap

object BiddingUtils {

    const val NULL_LIFE_TIME_MILLIS = Long.MIN_VALUE

    /**
     * A positive lifetime is added to the current uptime; for example, 5000 at uptime 100000 gives
     * 105000. Null, zero or a negative value gives NULL_LIFE_TIME_MILLIS.
     */
    fun getBidLifeTimeMillis(timeMillis: Long?): Long =
        timeMillis
            ?.takeIf { it > 0 }
            ?.let { it + SystemClock.uptimeMillis() }
            ?: NULL_LIFE_TIME_MILLIS

    @JvmStatic
    fun getKeywordsParam(keywords: String?, paramKey: String): String? {
        if (keywords.isNullOrEmpty()) return null
        val keywordIndex = keywords.indexOf(paramKey)
        return if (keywordIndex != -1) {
            // The value runs from just after the first paramKey match to the next comma or the end
            // of the string: "a=1,b=2" with "b=" gives "2".
            val start = keywordIndex + paramKey.length
            val end = keywords.indexOf(",", start)
            keywords.substring(
                start,
                if (end == -1) keywords.length else end
            )
        } else {
            null
        }
    }

    @Suppress("FunctionName")
    inline fun <K, V> arrayMapOf(): Map<K, V> = ArrayMap<K, V>()

    inline fun <K, V> arrayMapOf(
        vararg pairs: Pair<K, V>
    ): Map<K, V> = ArrayMap<K, V>(pairs.size).apply { putAll(pairs) }

    inline fun <K, V> arrayMapOf(
        pairs: List<Pair<K, V>>
    ): Map<K, V> = ArrayMap<K, V>(pairs.size).apply { putAll(pairs) }
}

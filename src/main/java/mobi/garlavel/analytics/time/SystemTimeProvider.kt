/*
 * Production clock giving milliseconds since boot, including deep sleep.
 */
package mobi.garlavel.analytics.time

import android.os.SystemClock

object SystemTimeProvider : TimeProvider {

    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
}

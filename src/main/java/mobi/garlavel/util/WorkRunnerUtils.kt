/*
 * Blocks the calling thread for up to timeoutMillis while a WorkManager Operation finishes
 * scheduling. It returns true on success; on a timeout or any other throwable it reports a tagged
 * SoftAssert failure and returns false.
 */
package mobi.garlavel.util

import androidx.work.Operation
import co.`milavia`.bricks.SoftAssert
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.jvm.JvmStatic

object WorkRunnerUtils {
    @JvmStatic
    fun safeWaitScheduled(operation: Operation, timeoutMillis: Long, tag: String): Boolean {
        try {
            operation.result.get(timeoutMillis, TimeUnit.MILLISECONDS)
        } catch (e: TimeoutException) {
            SoftAssert.fail("[$tag] schedule timed out")
            return false
        } catch (t: Throwable) {
            SoftAssert.fail("[$tag] schedule failed")
            return false
        }
        return true
    }
}

/*
 * Turns cache errors into a low-space toast, limited to at most one toast per configured period.
 * Only NO_SPACE_LEFT is handled; any other error is ignored. The check and the toast run on the
 * main thread because they are posted there.
 */
package mobi.garlavel.cache

import android.content.Context
import android.os.SystemClock
import co.`milavia`.bricks.extras.utils.ThreadsUtils
import co.`milavia`.bricks.note.controller.NoteController
import javax.inject.Inject
import mobi.garlavel.R

class CacheErrorsManager @Inject constructor(private val context: Context) {

    private var lastErrorTime: Long = 0

    /**
     * A lastErrorTime of 0 means no toast has been shown yet. elapsedRealtime does not change when
     * the wall clock is adjusted, so the wait period cannot be skipped that way.
     */
    private fun showLowSpaceWarning() {
        if (lastErrorTime == 0L || isWarningPeriodElapsed) {
            lastErrorTime = SystemClock.elapsedRealtime()
            val internalSpaceString = context.getString(R.string.error_cache_low_space_internal)
            val message = context.getString(R.string.error_cache_low_space, internalSpaceString)
            NoteController.toasts().showNotification(context, message)
        }
    }

    fun onCacheError(error: CacheError) {
        when (error) {
            CacheError.NO_SPACE_LEFT -> ThreadsUtils.postOnMainThread(Runnable { this.showLowSpaceWarning() })
            else -> {
            }
        }
    }

    /**
     * The comparison is strictly greater, so a second error exactly one period later is still
     * suppressed.
     */
    private val isWarningPeriodElapsed: Boolean
        get() = SystemClock.elapsedRealtime() - lastErrorTime > MediaCacheSettingsProvider.CACHE_ERROR_POPUP_PERIOD_MILLIS
}

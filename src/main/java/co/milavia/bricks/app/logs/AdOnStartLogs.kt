package co.`milavia`.bricks.app.logs

import co.`milavia`.bricks.extras.utils.LogTags
import timber.log.Timber

/** Debug log of the ad shown on app start, under [LogTags.AD_ON_START]. */
fun logAdOnStart(message: String) {
    Timber.tag(LogTags.AD_ON_START).d(message)
}

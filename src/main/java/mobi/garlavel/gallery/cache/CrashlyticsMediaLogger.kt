package mobi.garlavel.gallery.cache

import mobi.garlavel.util.crashlytics.CrashesTrackers

/**
 * Leaves a trail of one content download in the crash logs: where its source turned out to be
 * and how it failed.
 */
class CrashlyticsMediaLogger(
    private val contentId: String?,
    private val tag: String?
) {

    fun onEvent(extra: Map<String, Any?>?) {
        CrashesTrackers.log("Media source known contentId=$contentId tag=$tag extra=$extra")
    }

    fun onError(error: Throwable?) {
        CrashesTrackers.log("Media load failed contentId=$contentId tag=$tag error=$error")
    }
}

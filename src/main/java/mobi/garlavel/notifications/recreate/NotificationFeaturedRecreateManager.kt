/*
 * Keeps the last featured, non-fullscreen push as JSON in prefs so it can be shown again later,
 * along with a count of how often it has been shown. The save and count-increase methods write
 * only while the experiment is on. recreateAndShowNotification reads both values back, switches
 * the channel to Recreate and passes the params to the displayer proxy.
 * clearAllNotificationDataIfNeed removes both keys. The dependencies are Lazy and are resolved on
 * each property read, so nothing is built until a method needs it.
 */
package mobi.garlavel.notifications.recreate

import com.google.gson.Gson
import dagger.Lazy
import dagger.Reusable
import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments.FcmNotificationSaveExperiment
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.PushTypeIds
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy
import timber.log.Timber

@Reusable
class NotificationFeaturedRecreateManager @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val prefsLazy: Lazy<Prefs>,
    private val gsonLazy: Lazy<Gson>,
    private val displayerProxyLazy: Lazy<NotificationDisplayerProxy>,
) {

    private fun loadSavedNotificationParams(): NotificationParams? {
        // While the experiment is off this returns null, so recreation does nothing even if params
        // were saved earlier.
        if (!isExperimentEnabled()) return null
        val jsonNotificationParams = prefs.getString(PREF_NOTIFICATION_KEY, "")
        // A missing key yields the empty default, which counts as nothing saved.
        if (jsonNotificationParams.isEmpty()) return null
        return gson.fromJson(jsonNotificationParams, NotificationParams::class.java)
    }

    private fun shouldProcessPush(pushTypeId: String?, isFullscreen: Boolean?): Boolean {
        if (!PushTypeIds.isFeaturedPush(pushTypeId)) {
            return false
        }
        // Only an explicit true rejects the push: false gives true, and null, meaning unknown,
        // also gives true.
        return isFullscreen?.not() ?: true
    }

    fun clearAllNotificationDataIfNeed(
        pushTypeId: String?,
        isFullscreen: Boolean?,
        isAfterClose: Boolean = false,
    ) {
        if (!shouldProcessPush(pushTypeId, isFullscreen)) return
        // After a close, both keys are kept when the experiment asks for a recreate after close;
        // they are cleared only when it does not.
        if (isAfterClose && !shouldSkipRecreateAfterClose()) return
        logDebug("clear all data")
        clearSavedNotification()
        clearShownCount()
    }

    fun increaseNotificationShownCountIfNeed(pushTypeId: String?, isFullscreen: Boolean) {
        if (!isExperimentEnabled()) return
        if (!shouldProcessPush(pushTypeId, isFullscreen)) return
        // The stored count defaults to 1, so the first increase on a missing key writes 2, and the
        // next writes 3.
        val oldVal = shownCount
        val newVal = oldVal + 1
        logDebug("increase shown count, oldValue: $oldVal, newValue: $newVal")
        prefs.putInt(PREF_NOTIFICATION_SHOWN_COUNT_KEY, newVal)
    }

    fun recreateAndShowNotification() {
        val notificationParams = loadSavedNotificationParams() ?: return
        // With no stored count this is 1, the same default the increase starts from.
        val showCount = shownCount
        // The channel is switched to Recreate. The current shown count travels with the params.
        val modifiedNotificationParams = notificationParams.copy(
            channel = Channel.Featured.Recreate(),
            countShown = showCount
        )
        logDebug("recreate and show notification: $modifiedNotificationParams")
        displayerProxy.showRecreateNotification(modifiedNotificationParams)
    }

    fun saveNotificationIfNeed(notificationParams: NotificationParams) {
        if (!isExperimentEnabled()) return
        if (!shouldProcessPush(notificationParams.pushTypeId, notificationParams.isFullscreen)) return
        val paramsJson = gson.toJson(notificationParams)
        logDebug("save notification: $paramsJson")
        prefs.putString(PREF_NOTIFICATION_KEY, paramsJson)
    }

    private fun clearSavedNotification() {
        prefs.remove(PREF_NOTIFICATION_KEY)
    }

    private fun clearShownCount() {
        prefs.remove(PREF_NOTIFICATION_SHOWN_COUNT_KEY)
    }

    private val fcmNotificationSaveExperiment: FcmNotificationSaveExperiment
        get() = appExperimentsHelper.fcmNotificationSave

    private val gson: Gson
        get() = gsonLazy.get()

    private val displayerProxy: NotificationDisplayerProxy
        get() = displayerProxyLazy.get()

    /**
     * The default of 1 treats a saved notification as already shown once before any increase.
     */
    private val shownCount: Int
        get() = prefs.getInt(PREF_NOTIFICATION_SHOWN_COUNT_KEY, 1)

    private val prefs: Prefs
        get() = prefsLazy.get()

    private fun isExperimentEnabled(): Boolean {
        return fcmNotificationSaveExperiment.isExpEnabled()
    }

    private fun shouldSkipRecreateAfterClose(): Boolean {
        return !fcmNotificationSaveExperiment.isNeedRecreateAfterClose()
    }

    private fun logDebug(msg: String) {
        Timber.tag(LOG_TAG).d(msg)
    }

    companion object {
        const val LOG_TAG = "NOTIFICATION_RECREATE"
        private const val PREF_NOTIFICATION_KEY = "NOTIFICATION_FEATURED_KEY"
        private const val PREF_NOTIFICATION_SHOWN_COUNT_KEY = "NOTIFICATION_SHOWN_COUNT_KEY"
    }
}

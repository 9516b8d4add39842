/*
 * Handles a retention push: it stores any non-empty campaign id in prefs, resolves the channel
 * with Channel.Featured as the fallback, and parses the payload into notification params. The
 * params are shown only when both title and text are present; otherwise the push is reported
 * through SoftAssert and dropped.
 */
package mobi.garlavel.notifications.handlers.retention

import android.text.TextUtils
import co.`milavia`.bricks.SoftAssert
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.channels.ChannelParametersParser
import mobi.garlavel.notifications.data.FcmDataParser
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy

@Singleton
class RetentionNotificationHandler @Inject constructor(
    private val prefs: Prefs,
    private val notificationDisplayer: NotificationDisplayerProxy,
    private val fcmDataParser: FcmDataParser,
    private val channelParametersParser: ChannelParametersParser
) {

    fun handlePush(data: Map<String, String>) {
        val campId = data["camp-id"]
        // The campaign id is saved before the format check, so it is kept even when the push is
        // rejected. An absent or empty id leaves the stored value untouched.
        if (!TextUtils.isEmpty(campId)) {
            prefs.putString("pref.push.campaign.id", campId)
        }
        val notificationChannel = channelParametersParser.parseChannel(data, Channel.Featured())
        val notificationParams = fcmDataParser.parse(data, notificationChannel)
        // Nothing is displayed for a rejected push; the SoftAssert failure is the only trace it
        // leaves.
        if (isWrongFormat(notificationParams)) {
            val exception = IllegalArgumentException("wrong format for push messages")
            SoftAssert.fail(exception)
            return
        }
        notificationDisplayer.showNotices(notificationParams)
    }

    /**
     * True when text or title is null or empty.
     */
    private fun isWrongFormat(params: NotificationParams) = TextUtils.isEmpty(params.text) || TextUtils.isEmpty(params.title)
}

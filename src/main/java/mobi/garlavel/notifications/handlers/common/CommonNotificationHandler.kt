/*
 * Turns a push data map into notification parameters and displays them. The channel is resolved
 * first, with the given default as fallback, and is then passed to the data parser. Parameters
 * whose title or text is empty are reported through a soft assertion and never reach the
 * displayer.
 */
package mobi.garlavel.notifications.handlers.common

import android.text.TextUtils
import co.`milavia`.bricks.SoftAssert
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.channels.ChannelParametersParser
import mobi.garlavel.notifications.data.FcmDataParser
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy

/**
 * Common handler of incoming notification messages.
 */
@Singleton
class CommonNotificationHandler @Inject constructor(
        private val notificationDisplayer: NotificationDisplayerProxy,
        private val fcmDataParser: FcmDataParser,
        private val channelParametersParser: ChannelParametersParser
) {
    fun handlePush(data: Map<String, String>, defaultChannel: Channel) {
        val channel = channelParametersParser.parseChannel(data, defaultChannel)
        val params = fcmDataParser.parse(data, channel)

        if (isWrongFormat(params)) {
            SoftAssert.fail(IllegalArgumentException("wrong format for push messages"))
            return
        }

        notificationDisplayer.showNotices(params)
    }

    /**
     * TextUtils.isEmpty returns true for both null and empty strings, so a missing title or text
     * is rejected the same way as a blank one.
     */
    private fun isWrongFormat(params: NotificationParams): Boolean =
            TextUtils.isEmpty(params.text) || TextUtils.isEmpty(params.title)
}

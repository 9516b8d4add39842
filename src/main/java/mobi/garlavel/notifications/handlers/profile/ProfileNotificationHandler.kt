/*
 * Handles a profile push by picking a notification channel from the payload, with Channel.Activity
 * as the fallback. It then parses the payload into notification params for that channel and passes
 * them to the displayer proxy. The channel is resolved first because the parser needs it.
 */
package mobi.garlavel.notifications.handlers.profile

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.channels.ChannelParametersParser
import mobi.garlavel.notifications.data.FcmDataParser
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy

@Singleton
class ProfileNotificationHandler @Inject constructor(
    private val notificationDisplayer: NotificationDisplayerProxy,
    private val fcmDataParser: FcmDataParser,
    private val channelParametersParser: ChannelParametersParser
) {

    fun handlePush(data: Map<String, String>) {
        val notificationChannel = channelParametersParser.parseChannel(data, Channel.Activity())
        val params = fcmDataParser.parse(data, notificationChannel)
        notificationDisplayer.showNotices(params)
    }
}

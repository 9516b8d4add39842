/*
 * Turns a raw push into parsed data bound to a channel and hands it to the displayer proxy. The
 * channel is parsed first because the FCM parser takes it as input.
 */
package mobi.garlavel.notifications.handlers.inapp

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.channels.ChannelParametersParser
import mobi.garlavel.notifications.data.FcmDataParser
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy

@Singleton
class BoostMemeNotificationHandler @Inject constructor(
    private val fcmDataParser: FcmDataParser,
    private val notificationDisplayer: NotificationDisplayerProxy,
    private val channelParametersParser: ChannelParametersParser
) {

    fun handlePush(data: Map<String, String?>) {
        val other = channelParametersParser.parseChannel(data, Channel.Other())
        val fcmData = fcmDataParser.parse(data, other)
        // Display here is unconditional, unlike the map handlers, which first check the geo
        // feature flag.
        notificationDisplayer.showNotices(fcmData)
    }
}

/*
 * Shows a push as a notice on a channel parsed from the payload, but only while geo features are
 * enabled. The channel is parsed before the FCM data because the parser needs it.
 */
package mobi.garlavel.notifications.handlers.map

import mobi.garlavel.map.GeoCriterion
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.channels.ChannelParametersParser
import mobi.garlavel.notifications.data.FcmDataParser
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy

class MapAnnounceNotificationHandler(
    private val geoCriterion: GeoCriterion,
    private val notificationDisplayer: NotificationDisplayerProxy,
    private val fcmDataParser: FcmDataParser,
    private val channelParametersParser: ChannelParametersParser
) : IMapAnnounceNotificationHandler {

    override fun handlePush(data: Map<String, String?>) {
        // With geo features off, the push is dropped silently and nothing is parsed or shown.
        if (!geoCriterion.isGeoFeaturesEnabled) return
        val channel = channelParametersParser.parseChannel(data, Channel.Other())
        val fcmData = fcmDataParser.parse(data, channel)
        notificationDisplayer.showNotices(fcmData)
    }
}

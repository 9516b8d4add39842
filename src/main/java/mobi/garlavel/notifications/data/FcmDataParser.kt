/*
 * Turns a flat string map from an FCM data payload into NotificationParams. Plain keys are copied
 * as they are. Colors and actions are parsed from the same map by their own helpers through the
 * injected Gson. The channel defaults to Channel.Other() when the caller gives none.
 */
package mobi.garlavel.notifications.data

import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.action.ActionsDataParser
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.color.ColorPushData

@Singleton
class FcmDataParser @Inject constructor(
    private val gson: Gson
) {

    /**
     * Missing keys become null fields. A missing or non-numeric "num" gives num -1.
     * "fullscreen" is true only for the text "true", ignoring case. channelId always mirrors
     * channel.id.
     */
    fun parse(data: Map<String, String?>, channel: Channel = Channel.Other()): NotificationParams {
        // Colors are parsed once up front. When fromData returns null, both textColor and
        // backgroundColor stay null.
        val pushColorParams = ColorPushData.fromData(gson, data)
        return NotificationParams(
            title = data["title"],
            text = data["text"],
            dataContext = data["context"],
            num = (data["num"])?.toIntOrNull() ?: -1,
            channel = channel,
            channelId = channel.id,
            contentId = data["contentId"],
            pushTypeId = data["t"],
            pushCause = data["cause"],
            thumbUrl = data["thumbUrl"],
            textColor = pushColorParams?.textColor,
            backgroundColor = pushColorParams?.backgroundColor,
            sound = data["sound"],
            actions = ActionsDataParser.fromData(gson, data),
            isFullscreen = (data["fullscreen"])?.toBoolean() ?: false
        )
    }
}

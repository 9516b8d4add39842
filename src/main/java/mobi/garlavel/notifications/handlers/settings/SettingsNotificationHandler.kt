/*
 * Builds and shows a settings push: the payload goes through the shared channel and FCM parsers,
 * with Channel.Other as the fallback. The result is then overlaid with fields read from the JSON
 * string under "context". Each of the two JSON reads of that string falls back to null on any
 * failure, so a missing or malformed context still yields a notification.
 */
package mobi.garlavel.notifications.handlers.settings

import co.`milavia`.bricks.DontObfuscate
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.channels.ChannelParametersParser
import mobi.garlavel.notifications.data.FcmDataParser
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy

@Singleton
class SettingsNotificationHandler @Inject constructor(
    private val fcmDataParser: FcmDataParser,
    private val gson: Gson,
    private val notificationDisplayer: NotificationDisplayerProxy,
    private val channelParametersParser: ChannelParametersParser
) {

    /**
     * Takes contentId from the context JSON. If parsing throws, the JSON is null, or it has no
     * contentId, the plain "contentId" payload entry is used, and null if that is absent too.
     */
    private fun resolveContentId(data: Map<String, String>) =
        try {
            gson.fromJson(data["context"], ContextData::class.java).getContentId()
        } catch (throwable: Throwable) {
            null
        }
            ?: data["contentId"]

    fun handleSettingsPush(data: Map<String, String>) {
        // Parse errors are swallowed so the push is still shown without the issue fields.
        val settingsPushData = try {
            gson.fromJson(data["context"], SettingsPushData::class.java)
        } catch (throwable: Throwable) {
            null
        }
        val notificationChannel = channelParametersParser.parseChannel(data, Channel.Other())
        // copy replaces all five fields even when settingsPushData is null, so a failed context
        // parse leaves issueId, issueType, featuredShowAt and title null rather than the values
        // fcmDataParser produced.
        val notificationParams = fcmDataParser.parse(data, notificationChannel)
            .copy(
                contentId = resolveContentId(data),
                issueId = settingsPushData?.issueId,
                issueType = settingsPushData?.issueType,
                featuredShowAt = settingsPushData?.featuredShowAt,
                title = settingsPushData?.title
            )

        notificationDisplayer.showNotices(notificationParams)
    }

    /**
     * Gson target holding only contentId; Gson fills the private var directly, so no setter is
     * needed.
     */
    @DontObfuscate
    private class ContextData {

        @SerializedName("contentId")
        private var contentId: String? = null

        fun getContentId() = contentId
    }
}

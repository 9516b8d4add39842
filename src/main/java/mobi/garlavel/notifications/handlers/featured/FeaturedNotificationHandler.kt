/*
 * Turns an incoming featured push data map into notification parameters and hands them to the
 * displayer. handleFeaturedPush parses the channel and base params, picks title and text by push
 * type, then fills a copy of the params with fields from the context JSON string (issue, show
 * time, chat appearance, fullscreen data) and from the group settings in the raw map. Before
 * display it updates the recommended counter and passes the params to the recreate manager, asking
 * it to clear first and save second. The JSON decoding written here returns null on malformed
 * input instead of throwing.
 */
package mobi.garlavel.notifications.handlers.featured

import android.content.Context

import androidx.annotation.VisibleForTesting

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.DontObfuscate
import co.`milavia`.bricks.SoftAssert

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.R
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion
import mobi.garlavel.main.menu.NotificationCounterManager
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.channels.ChannelParametersParser
import mobi.garlavel.notifications.data.FcmDataParser
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy
import mobi.garlavel.notifications.entities.GroupPushData
import mobi.garlavel.notifications.fullscreen.entity.FullscreenNotificationContextData
import mobi.garlavel.notifications.recreate.NotificationFeaturedRecreateManager

/**
 * Holds no mutable state of its own, so each call to handleFeaturedPush is processed on its own.
 */
@Singleton
class FeaturedNotificationHandler @Inject constructor(
    private val context: Context,
    private val gson: Gson,
    private val notificationDisplayer: NotificationDisplayerProxy,
    private val recommendedFeedCriterion: RecommendedFeedCriterion,
    private val notificationCounterManager: NotificationCounterManager,
    private val fcmDataParser: FcmDataParser,
    private val channelParametersParser: ChannelParametersParser,
    private val notificationRecreateManager: NotificationFeaturedRecreateManager
) {

//region ==================== Handler ====================

    fun handleFeaturedPush(data: Map<String, String>) {
        // The channel is parsed first because its id is copied into the final params below.
        val featuredChannel = channelParametersParser.parseChannel(data, Channel.Featured())
        val unformattedParams = fcmDataParser.parse(data, featuredChannel)

        val title: String
        val text: String

        val pushType = unformattedParams.pushTypeId
        when (pushType) {
            "11" -> {
                // For type "11" the push's own title wins; a missing or empty value falls back to
                // the description, e.g. num 5 formats the description with 5, while num 0 gives
                // the general app string.
                title = getTextOrDefault(data["title"]) {
                    getDescriptionText(unformattedParams.num)
                }
                text = getTextOrDefault(data["text"]) {
                    getDefaultText()
                }
            }
            "10" -> {
                // Type "10" ignores any title or text in the map and always uses the generated
                // strings.
                title = getDescriptionText(unformattedParams.num)
                text = getDefaultText()
            }
            else -> {
                // Unknown types stop here and show nothing; the return also lets title and text
                // stay unassigned on this path.
                Assert.fail("Unsupported push type: $pushType")
                return
            }
        }

        // Zero or negative counts leave the recommended counter untouched.
        if (unformattedParams.num > 0) {
            notificationCounterManager.onRecommendedCounterUpdate(unformattedParams.num)
        }
        val featuredPushData = FeaturedPushData.fromDataContext(gson, unformattedParams.dataContext)
        val notificationData =
            GroupPushData.fromData(gson, data)
        // Only a value equal to "true", ignoring case, enables fullscreen; a missing key or any
        // other string means false.
        val isFullscreen = data["fullscreen"]?.toBoolean() ?: false

        val featuredPushContextData = FullscreenNotificationContextData.fromJson(gson, unformattedParams.dataContext)

        val contentId = resolveContentId(data)

        // The copy keeps everything fcmDataParser produced and overrides only these fields; a null
        // featuredPushData leaves issue, show time, context title and chat appearance null, and
        // missing group data gives false flags and an unlimited maxNotifications.
        val params = unformattedParams.copy(
            title = title,
            text = text,
            channelId = featuredChannel.id,
            contentId = contentId,
            issueId = featuredPushData?.issueId,
            issueType = featuredPushData?.issueType,
            featuredShowAt = featuredPushData?.featuredShowAt,
            contextTitle = featuredPushData?.title,
            replaceNotification = notificationData?.replaceNotification ?: false,
            hideOnClick = notificationData?.hideOnClick ?: false,
            maxNotifications = notificationData.resolveMaxNotifications(),
            isFullscreen = isFullscreen,
            fullscreenContextData = featuredPushContextData,
            chatAppearanceData = featuredPushData?.featuredPushChatAppearanceData
        )

        val id = params.contentId
        // A missing contentId is only reported softly; the push is still saved and shown.
        if (id.isNullOrEmpty()) {
            SoftAssert.fail("Featured push without contentId")
        }

        // Clearing is requested before this push is saved, so any clearing it triggers runs ahead
        // of storing the new params.
        notificationRecreateManager.clearAllNotificationDataIfNeed(params.pushTypeId, params.isFullscreen)
        notificationRecreateManager.saveNotificationIfNeed(params)

        notificationDisplayer.showNotices(params)
    }

    /**
     * A contentId inside the "context" JSON wins over the top-level "contentId" key; if context is
     * absent, unparsable or lacks the field, the top-level value is used, and the result is null
     * when neither exists.
     */
    private fun resolveContentId(data: Map<String, String?>): String? {
        val json = data["context"]
        val payload = if (json != null) {
            try {
                // Any Throwable from parsing, including malformed JSON, is swallowed so the
                // top-level fallback applies.
                gson.fromJson(json, ContextPayload::class.java)
            } catch (e: Throwable) {
                null
            }
        } else {
            null
        }
        return payload?.contentId ?: data["contentId"]
    }

    //endregion
//region ==================== Text ====================

    private fun getDescriptionText(num: Int): String =
        if (num > 0) {
            // Positive counts are passed as the format argument of the description string.
            context.getString(R.string.notifications_featured_description, num)
        } else {
            context.getString(R.string.general_garlavel)
        }

    @VisibleForTesting
    internal fun getDefaultText(): String = context.getString(R.string.notifications_featured_text)

    /**
     * Only null or "" trigger the replacement, so a whitespace-only string is returned as is; the
     * lambda runs only when it is needed.
     */
    private fun getTextOrDefault(text: String?, emptyReplacement: () -> String): String = if (text.isNullOrEmpty()) emptyReplacement() else text
    //endregion
//region ==================== Utils ====================

    @DontObfuscate
    private class ContextPayload {
        /**
         * Only contentId is mapped; Gson ignores any other keys in the context JSON.
         */
        @SerializedName("contentId")
        var contentId: String? = null
    }

    /**
     * Null group data, a null limit or a non-positive limit all mean unlimited: 0 or -1 give
     * Int.MAX_VALUE, while 3 stays 3.
     */
    private fun GroupPushData?.resolveMaxNotifications(): Int {
        val max = this?.maxNotifications
        return if (max == null || max <= 0) {
            Int.MAX_VALUE
        } else {
            max
        }
    }
    //endregion
}

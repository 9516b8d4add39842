package mobi.garlavel.notifications.channels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.extras.utils.UriUtils
import co.`milavia`.bricks.utils.SdkUtil
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.R
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion
import mobi.garlavel.notifications.channels.decorators.NotificationChannelsCustomizersApplier
import mobi.garlavel.notifications.decorators.sound.NotificationSoundParamParser

/**
 * Creates and maintains notification channels.
 *
 * The creator ensures that the correct channel will be around or creates/updates
 * a new channel based on the provided parameters. The logic in this class guarantee,
 * that updated channel settings will be apply.
 */
@Singleton
class NotificationChannelCreator @Inject constructor(
    private val context: Context,
    private val notificationManager: NotificationManager,
    private val customizersApplier: NotificationChannelsCustomizersApplier,
    private val recommendedFeedCriterion: RecommendedFeedCriterion,
    private val soundParamParser: NotificationSoundParamParser
) {
    // Lazily load translated name only when needed
    private val recommendedChannelName: String by lazy {
        context.getString(R.string.notification_recommended_channel_name)
    }

    /**
     * Creates or updates the channel for [channelParams].
     * It returns its id and a flag indicating the existing channel's importance was
     * [NotificationManager.IMPORTANCE_NONE].
     */
    fun createAndCheckNotificationChannel(channelParams: NotificationChannelParams): Pair<String, Boolean> {
        // Channels exist only from Oreo. Below it, the id is returned unchanged and nothing is
        // created.
        return if (SdkUtil.geOreo()) {
            val existingChannel = findChannelById(channelParams.id)
            // This is read before createOrUpdateChannel because that call may delete this channel.
            // It is false when no channel exists.
            val importanceNone = existingChannel?.importance == NotificationManager.IMPORTANCE_NONE

            existingChannel.createOrUpdateChannel(channelParams) to importanceNone
        } else {
            channelParams.id to false
        }
    }

    /**
     * Creates or updates a channel and returns its id.
     */
    @Deprecated(
        "Use [createNotificationChannel(NotificationChannelParams channelParams)]",
        ReplaceWith("createNotificationChannel(NotificationChannelParams(channel))", "mobi.garlavel.notifications.channels.NotificationChannelParams")
    )
    fun createNotificationChannel(channel: Channel): String {
        return createNotificationChannel(NotificationChannelParams(channel))
    }

    /**
     * Creates or updates a channel and returns its id.
     */
    fun createNotificationChannel(channelParams: NotificationChannelParams): String {
        return if (SdkUtil.geOreo()) {
            findChannelById(channelParams.id).createOrUpdateChannel(channelParams)
        } else {
            channelParams.id
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun NotificationChannel?.createOrUpdateChannel(channelParams: NotificationChannelParams): String {
        // Android ignores later changes to sound or importance on a registered channel, so such
        // changes need a new id. The else branch relies on needsNewChannel returning true for
        // null, which makes this non-null there.
        val newChannel = if (needsNewChannel(this, channelParams)) {
            // The old channel is removed so the user does not see both.
            this?.let { notificationManager.deleteNotificationChannel(it.id) }
            // The id is the prefix followed by a 36-character UUID. That is why findChannelById
            // matches by prefix rather than equality.
            val channelId = generateChannelId(channelParams)
            val channelName = resolveChannelName(channelParams)
            // This keeps the importance the user set on the old channel instead of resetting it to
            // the default.
            val importance = this?.importance ?: channelParams.importance
            NotificationChannel(channelId, channelName, importance)
        } else {
            // create NotificationChannel again with the same id for apply the customizations
            NotificationChannel(this!!.id, this.name, this.importance)
        }

        // Customizers must run before registration, because afterwards the system fixes most
        // settings.
        customizersApplier.applyDecorators(channelParams, newChannel)
        notificationManager.createNotificationChannel(newChannel)

        return newChannel.id
    }

    /**
     * There may be several channels with the same id prefix.
     * Here we take the first of them with [Collection.firstOrNull].
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun findChannelById(id: String): NotificationChannel? {
        return try {
            // Any channel whose id begins with the given id matches, and the first one in the
            // system's list wins.
            notificationManager.notificationChannels.firstOrNull { channel ->
                channel.id.startsWith(id)
            }
        } catch (e: NullPointerException) {
            //workaround for OPPO, Realme devices, just in case
            SoftAssert.fail("NPE on Android 9 on OPPO/Realme phone", e)
            // Returning null here leads the caller to create a fresh channel.
            null
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun generateChannelId(channelParams: NotificationChannelParams): String {
        return channelParams.id + UUID.randomUUID().toString()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun resolveChannelName(channelParams: NotificationChannelParams): String {
        val isRecommendedChannel = recommendedFeedCriterion.isRecommendedFeedEnabled
                && channelParams.channel is Channel.Featured
        return if (isRecommendedChannel) {
            context.getString(R.string.notification_recommended_channel_name)
        } else {
            channelParams.name.asString(context)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun NotificationChannel.hasCustomSound(): Boolean {
        // before R, any sound that is not an android resource counts as custom
        return if (SdkUtil.geR()) {
            // hasUserSetSound is only available from R.
            hasUserSetSound()
        } else {
            !UriUtils.isAndroidResourceUri(sound)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun needsNewChannel(channel: NotificationChannel?, params: NotificationChannelParams): Boolean {
        if (channel == null) return true

        val isFeatured = params.channel is Channel.Featured
        val recommendedFeedEnabled = recommendedFeedCriterion.isRecommendedFeedEnabled
        val hasRecommendedName = channel.name == recommendedChannelName
        // A featured channel is recreated whenever its name disagrees with the recommended-feed
        // flag, so the visible name follows the flag.
        if (recommendedFeedEnabled && isFeatured && !hasRecommendedName ||
            !recommendedFeedEnabled && isFeatured && hasRecommendedName
        ) {
            return true
        }

        val stringSound = params.sound
        if (!stringSound.isNullOrEmpty()) {
            return when (val result = soundParamParser.parse(stringSound)) {
                // A silent request keeps the existing channel. A default or custom sound recreates
                // it only if its sound differs.
                NotificationSoundParamParser.SilentSoundResult -> false
                NotificationSoundParamParser.DefaultSoundResult,
                is NotificationSoundParamParser.CustomSoundResult -> channel.sound != result.uri
            }
        }
        // With no sound requested, the channel is kept only if it has a custom sound or the
        // default notification sound.
        return !(channel.hasCustomSound() || channel.sound == Settings.System.DEFAULT_NOTIFICATION_URI)
    }
}

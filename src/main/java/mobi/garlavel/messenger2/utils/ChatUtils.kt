/*
 * Stateless chat helpers: argument keys, supported MIME types, a Completable subscribe shortcut,
 * chat and local id builders, mute and media-expiry time math, placeholder icons, and permalink
 * and member-count strings. The time-based methods read the system clock on each call, and media
 * expiry and permalinks read feature flags and the current config when called.
 */
package mobi.garlavel.messenger2.utils

import co.`milavia`.bricks.rx.DEBUG_ERROR_CONSUMER
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.international.domain.RegionCode
import mobi.garlavel.messenger2.backend.ChatType

object ChatUtils {
    const val ARG_IS_FROM_EXPLORE = "ARG_IS_FROM_EXPLORE"
    const val ARG_IS_OPEN_CHAT = "ARG_IS_OPEN_CHAT"
    const val ARG_IS_ADDING_OPERATORS = "ARG_IS_ADDING_OPERATORS"
    const val PARAM_CHAT_FROM_LINK = "PARAM_CHAT_FROM_LINK"
    const val PARAM_CHAT = "PARAM_CHAT"
    const val PARAM_CHAT_TITLE = "PARAM_CHAT_TITLE"
    const val PARAM_CHAT_NAME = "PARAM_CHAT_NAME"
    const val DEFAULT_SEARCH_QUERY_LENGTH = 1

    val SUPPORTED_FILE_TYPES = arrayOf(
            "image/gif", "image/jpeg", "image/jpg", "image/png", "video/mp4")

    /**
     * Subscribes with a no-op success action and DEBUG_ERROR_CONSUMER for errors unless the caller
     * passes its own.
     */
    fun Completable.exSubscribe(onSuccess: Action = Action { },
                                onError: Consumer<in Throwable> = DEBUG_ERROR_CONSUMER): Disposable =
            subscribe(onSuccess, onError)

    fun generateDirectChatId(currentUserId: String, otherUserId: String): String {
        // Putting the larger id first gives the same id from both sides: ("b", "a") and ("a", "b")
        // both yield "b_a".
        return if (currentUserId > otherUserId) {
            "${currentUserId}_${otherUserId}"
        } else {
            "${otherUserId}_${currentUserId}"
        }
    }

    /**
     * Returns length random characters from the 36-symbol pool, followed by the current time in
     * milliseconds as decimal digits.
     */
    fun generateLocalId(length: Int = 8): String {
        val charPool = "abcdefghijklmnopqrstuvwxyz0123456789"
        return List(length) { charPool.random() }
                .joinToString("") + System.currentTimeMillis()
    }

    /** Long.MAX_VALUE is returned unchanged, any other period is added to the current time */
    fun provideMuteUntil(mutePeriodMs: Long): Long {
        // Long.MAX_VALUE marks a mute with no end, and adding the clock to it would overflow.
        return if (mutePeriodMs != Long.MAX_VALUE) {
            mutePeriodMs + System.currentTimeMillis()
        } else {
            mutePeriodMs
        }
    }

    fun isMediaExpired(
        chatType: Int,
        createdAtMs: Long,
        appFeaturesHelper: GarlaVelAppFeaturesHelper
    ): Boolean {
        // Only open chats with the removal feature enabled can have expired media.
        if (chatType != ChatType.OPEN.type) {
            return false
        }

        if (!appFeaturesHelper.openedChatsRemoveContentParams.isEnabled) {
            return false
        }

        // The timeout is in minutes, so 60 gives 3,600,000 ms, and media exactly one hour old
        // already counts as expired.
        val removeAfter = TimeUnit.MINUTES.toMillis(appFeaturesHelper.openedChatsRemoveContentParams.timeout)
        return (System.currentTimeMillis() - createdAtMs) >= removeAfter
    }

    fun provideChatPlaceholder(chatType: ChatType): Int {
        return when (chatType) {
            ChatType.GROUP -> R.drawable.group_avatar
            ChatType.OPEN -> R.drawable.ic_channel_avatar
            ChatType.DIRECT -> R.drawable.profile
        }
    }

    /**
     * The chat name is appended directly to the provider's URL string, with no separator added
     * here.
     */
    fun providePermalink(
            chatName: String,
            regionCode: RegionCode?
    ): String = ConfigProvider.currentConfig.chatPermalinkUrlProvider.invoke(regionCode).toString() + chatName

    /**
     * Leaves %d for the caller's String.format: a limit of 50 gives "%d / 50".
     */
    fun provideMembersFormatString(
            membersLimit: Long
    ): String = "%d / $membersLimit"
}

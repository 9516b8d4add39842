/*
 * Holds the values used to build one notification as a single immutable-by-default data class,
 * with defaults so most fields can be left out.
 */
package mobi.garlavel.notifications

import android.graphics.Bitmap
import co.`milavia`.bricks.DontObfuscate
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.fullscreen.entity.FullscreenNotificationContextData
import mobi.garlavel.notifications.handlers.featured.FeaturedPushChatAppearanceData
import mobi.garlavel.rest.gson.Exclude

@DontObfuscate
data class NotificationParams @JvmOverloads constructor(
    val title: String?,
    val text: String?,
    val dataContext: String?,
    val num: Int,
    @Exclude val channel: Channel,
    val channelId: String? = null,
    val contentId: String?,
    var pushTypeId: String?,
    val pushCause: String?,
    val thumbUrl: String?,
    val withProgress: Boolean = false,
    @Transient
    var bitmap: Bitmap? = null,

    val issueId: String? = null,
    val issueType: String? = null,
    val featuredShowAt: Long? = null,
    val contextTitle: String? = null,
    val textColor: String? = null,
    val backgroundColor: String? = null,
    val sound: String? = null,
    val replaceNotification: Boolean = false,
    val hideOnClick: Boolean = false,
    val chatMessageId: String? = null,
    val chatName: String? = null,
    val chatTitle: String? = null,
    val chatSenderNick: String? = null,
    val actions: List<String>? = null,
    val maxNotifications: Int = Int.MAX_VALUE,
    val isFullscreen: Boolean = false,
    val fullscreenContextData: FullscreenNotificationContextData? = null,
    val chatAppearanceData: FeaturedPushChatAppearanceData? = null,
    val countShown: Int = 1,
    val largeIconUrl: String? = null
)

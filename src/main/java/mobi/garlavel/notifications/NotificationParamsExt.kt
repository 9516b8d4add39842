package mobi.garlavel.notifications

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.service.notification.StatusBarNotification
import co.`milavia`.bricks.SoftAssert
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.fullscreen.entity.FullscreenNotificationContextData
import mobi.garlavel.notifications.handlers.featured.FeaturedPushChatAppearanceData

/**
 * The id a notification is posted under (together with its channel id as the tag). It is the same
 * for every call on equal content, so the builder, the customizers and the displayer agree on it,
 * and a push for the same content replaces the one shown before.
 */
fun NotificationParams.getId(): Int =
    listOf(contentId, pushTypeId, pushCause, chatMessageId, issueId, title, text).hashCode()

@get:JvmName("id")
val NotificationParams.id: Int
    get() = getId()

/**
 * The system throws on some devices when asked for the active notifications; then there are none.
 */
fun NotificationManager.safeGetActiveNotifications(): Array<StatusBarNotification> =
    try {
        activeNotifications ?: emptyArray()
    } catch (e: Exception) {
        SoftAssert.fail(e)
        emptyArray()
    }

/**
 * Puts the params as one Bundle extra under the key; getNotificationParams with the same key reads
 * them back. The bitmap is not carried.
 */
fun Intent.putNotificationParams(key: String, params: NotificationParams): Intent {
    val bundle = Bundle().apply {
        putString("title", params.title)
        putString("text", params.text)
        putString("dataContext", params.dataContext)
        putInt("num", params.num)
        putParcelable("channel", params.channel)
        putString("channelId", params.channelId)
        putString("contentId", params.contentId)
        putString("pushTypeId", params.pushTypeId)
        putString("pushCause", params.pushCause)
        putString("thumbUrl", params.thumbUrl)
        putBoolean("withProgress", params.withProgress)
        putString("issueId", params.issueId)
        putString("issueType", params.issueType)
        params.featuredShowAt?.let { putLong("featuredShowAt", it) }
        putString("contextTitle", params.contextTitle)
        putString("textColor", params.textColor)
        putString("backgroundColor", params.backgroundColor)
        putString("sound", params.sound)
        putBoolean("replaceNotification", params.replaceNotification)
        putBoolean("hideOnClick", params.hideOnClick)
        putString("chatMessageId", params.chatMessageId)
        putString("chatName", params.chatName)
        putString("chatTitle", params.chatTitle)
        putString("chatSenderNick", params.chatSenderNick)
        params.actions?.let { putStringArrayList("actions", ArrayList(it)) }
        putInt("maxNotifications", params.maxNotifications)
        putBoolean("isFullscreen", params.isFullscreen)
        putParcelable("fullscreenContextData", params.fullscreenContextData)
        putParcelable("chatAppearanceData", params.chatAppearanceData)
        putInt("countShown", params.countShown)
    }
    return putExtra(key, bundle)
}

/**
 * Null when the intent has no params under the key.
 */
fun Intent.getNotificationParams(key: String): NotificationParams? {
    val bundle = getBundleExtra(key) ?: return null
    bundle.classLoader = NotificationParams::class.java.classLoader
    return NotificationParams(
        title = bundle.getString("title"),
        text = bundle.getString("text"),
        dataContext = bundle.getString("dataContext"),
        num = bundle.getInt("num"),
        channel = bundle.getParcelable<Channel>("channel") ?: Channel.Other(),
        channelId = bundle.getString("channelId"),
        contentId = bundle.getString("contentId"),
        pushTypeId = bundle.getString("pushTypeId"),
        pushCause = bundle.getString("pushCause"),
        thumbUrl = bundle.getString("thumbUrl"),
        withProgress = bundle.getBoolean("withProgress"),
        issueId = bundle.getString("issueId"),
        issueType = bundle.getString("issueType"),
        featuredShowAt = if (bundle.containsKey("featuredShowAt")) bundle.getLong("featuredShowAt") else null,
        contextTitle = bundle.getString("contextTitle"),
        textColor = bundle.getString("textColor"),
        backgroundColor = bundle.getString("backgroundColor"),
        sound = bundle.getString("sound"),
        replaceNotification = bundle.getBoolean("replaceNotification"),
        hideOnClick = bundle.getBoolean("hideOnClick"),
        chatMessageId = bundle.getString("chatMessageId"),
        chatName = bundle.getString("chatName"),
        chatTitle = bundle.getString("chatTitle"),
        chatSenderNick = bundle.getString("chatSenderNick"),
        actions = bundle.getStringArrayList("actions"),
        maxNotifications = bundle.getInt("maxNotifications", Int.MAX_VALUE),
        isFullscreen = bundle.getBoolean("isFullscreen"),
        fullscreenContextData = bundle.getParcelable<FullscreenNotificationContextData>("fullscreenContextData"),
        chatAppearanceData = bundle.getParcelable<FeaturedPushChatAppearanceData>("chatAppearanceData"),
        countShown = bundle.getInt("countShown", 1)
    )
}

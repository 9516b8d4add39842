package mobi.garlavel.notifications.channels

/**
 * Contains parameters required for creating or updating a notification channel.
 *
 * This class wraps a [Channel] instance with additional properties like an optional custom
 * notification sound and vibration configuration, providing a convenient way to pass all
 * required parameters to the channel creation logic.
 *
 * @property channel The predefined channel implementation
 * @property sound An optional notification sound parameter for custom sound support.
 * @property shouldVibrate A flag indicating whether the notification should vibrate.
 *               Default true
 */
class NotificationChannelParams @JvmOverloads constructor(
    val channel: Channel,
    val sound: String? = null,
    val shouldVibrate: Boolean = true
) {
    /**
     * These properties read through to channel on every access, so they always match the wrapped
     * channel.
     */
    val id: String get() = channel.id

    val importance: Int get() = channel.importance

    val name: Channel.Name get() = channel.name

}

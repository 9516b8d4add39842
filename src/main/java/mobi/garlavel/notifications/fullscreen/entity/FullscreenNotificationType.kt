package mobi.garlavel.notifications.fullscreen.entity

/**
 * The screen a fullscreen push opens: a whole-screen one (StandardNotificationType) or a small window
 * over whatever is on screen (BubbleNotificationType).
 */
interface FullscreenNotificationType {
    fun isBubble(): Boolean
}

enum class StandardNotificationType : FullscreenNotificationType {
    DEFAULT,
    COLLAGE;

    override fun isBubble(): Boolean = false
}

enum class BubbleNotificationType : FullscreenNotificationType {
    POPUP,
    SNACKBAR;

    override fun isBubble(): Boolean = true
}

package mobi.garlavel.app

/**
 * Remembers whether the screen was locked while the app was at the front, noted when an activity
 * stops.
 */
object KeyguardManagerProvider {

    @Volatile
    private var blockedScreenFromApp = false

    @JvmStatic
    fun setBlockedScreenFromApp(isBlocked: Boolean) {
        blockedScreenFromApp = isBlocked
    }

    @JvmStatic
    fun isBlockedScreenFromApp(): Boolean = blockedScreenFromApp
}

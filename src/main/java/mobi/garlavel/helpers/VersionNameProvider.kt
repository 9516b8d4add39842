/*
 * Returns the app version names, consulting a preference override only when isDebugEnabled is
 * true. Here that flag is fixed at false, so each getter returns "9.19.4" and the setters return
 * without writing.
 */
package mobi.garlavel.helpers

import mobi.garlavel.app.prefs.Prefs

/**
 * Provides two version of garlaVel app version name: for public and for garlaVel backend.
 */
object VersionNameProvider {

    /**
     * Obtained eagerly when the object is first accessed, unlike the lazy Prefs in
     * AnalyticsHelper.
     */
    private val prefs = Prefs.instance()

    private val isDebugEnabled: Boolean
        get() = false

    /**
     * Provides app marketing version name (shows user like as "9.18.0" or something like this)
     */
    @JvmStatic
    val versionName: String
        get() {
            return if (isDebugEnabled) {
                // A missing key yields null, and the elvis operator falls back to the built-in
                // name.
                prefs.getString("mobi.garlavel.app.Prefs.PREF_DEBUG_VERSION_NAME", null)
                    ?: "9.19.4"
            } else {
                "9.19.4"
            }
        }

    @JvmStatic
    fun setVersionName(value: String) {
        if (!isDebugEnabled) return
        prefs.putStringImmediately("mobi.garlavel.app.Prefs.PREF_DEBUG_VERSION_NAME", value)
    }

    @JvmStatic
    var platformVersionName: String
        get() {
            return if (isDebugEnabled) {
                prefs.getString("mobi.garlavel.app.Prefs.PREF_DEBUG_PLATFORM_VERSION_NAME", null)
                    ?: "9.19.4"
            } else {
                "9.19.4"
            }
        }
        set(value) {
            if (!isDebugEnabled) return
            prefs.putStringImmediately("mobi.garlavel.app.Prefs.PREF_DEBUG_PLATFORM_VERSION_NAME", value)
        }

    @JvmStatic
    val marketingVersionName: String
        get() =
            if (isDebugEnabled) {
                // Reads the same key as versionName, so the two always give the same value.
                prefs.getString("mobi.garlavel.app.Prefs.PREF_DEBUG_VERSION_NAME", null) ?: "9.19.4"
            } else {
                "9.19.4"
            }

    fun resetVersionNames() {
        // Not gated by isDebugEnabled: both keys are removed whatever that flag returns.
        prefs.removeImmediately(
            listOf(
                "mobi.garlavel.app.Prefs.PREF_DEBUG_VERSION_NAME",
                "mobi.garlavel.app.Prefs.PREF_DEBUG_PLATFORM_VERSION_NAME"
            )
        )
    }
}

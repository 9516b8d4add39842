/*
 * Reads and writes an override for the analytics events batch size, falling back to 100.
 */
package mobi.garlavel.helpers

import mobi.garlavel.app.prefs.Prefs

/**
 * Helper for manage debug analytics events batch size in SP.
 */
object AnalyticsHelper {

    /**
     * Lazy so that Prefs.instance() runs only if a debug branch needs it; with isDebugEnabled
     * fixed at false, the getter returns 100 and the setter returns without writing.
     */
    private val prefsLazy: Lazy<Prefs> = lazy { Prefs.instance() }

    private val isDebugEnabled: Boolean
        get() = false

    @JvmStatic
    val analyticsEventsBatchSize: Int
        get() {
            return if (isDebugEnabled) {
                prefs.getInt("mobi.garlavel.app.Prefs.PREF_DEBUG_ANALYTICS_BATCH_SIZE", 100)
            } else {
                100
            }
        }

    @JvmStatic
    fun setAnalyticsEventsBatchSize(value: Int) {
        if (!isDebugEnabled) return
        prefs.putInt("mobi.garlavel.app.Prefs.PREF_DEBUG_ANALYTICS_BATCH_SIZE", value)
    }

    private val prefs: Prefs get() = prefsLazy.value

}

package mobi.garlavel.debugpanel

import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.helpers.UserAgentProvider

/**
 * The app's user agent, or the one set in the debug panel while it is set. The debug value is kept
 * in the prefs, so it holds across restarts until it is reset.
 */
class DebugUserAgentProvider(
    private val defaultUserAgentProvider: UserAgentProvider,
    private val prefs: Prefs
) : UserAgentProvider {

    override fun getUserAgent(): String {
        val debugUserAgent = prefs.getString(DEBUG_USER_AGENT_KEY, null)
        return if (debugUserAgent.isNullOrEmpty()) defaultUserAgentProvider.getUserAgent() else debugUserAgent
    }

    fun setDebugUserAgent(userAgent: String) {
        prefs.putStringImmediately(DEBUG_USER_AGENT_KEY, userAgent)
    }

    fun resetUserAgent() {
        prefs.removeImmediately(listOf(DEBUG_USER_AGENT_KEY))
    }

    private companion object {
        const val DEBUG_USER_AGENT_KEY = "prefs.debug_panel.user_agent"
    }
}

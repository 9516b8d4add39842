package mobi.garlavel.app.session

/**
 * Holds data for one UI session and hears when the session is validated or expires.
 */
interface UISessionDataManager {

    fun onSessionValidated(isFromAuth: Boolean) {}

    fun onSessionExpired(isFromAuth: Boolean) {}
}

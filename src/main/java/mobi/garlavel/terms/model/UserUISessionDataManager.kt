package mobi.garlavel.terms.model

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.session.UISessionDataManager

/**
 * Session facts that several popups share: once a session-based popup was shown, the others know
 * it for the rest of the session. A session that expires without auth starts the next one with none.
 */
@Singleton
class UserUISessionDataManager @Inject constructor(
    private val userUISessionStorage: UserUISessionStorage
) : UISessionDataManager {

    override fun onSessionExpired(isFromAuth: Boolean) {
        if (!isFromAuth) {
            userUISessionStorage.clear()
        }
    }

    fun onSessionBasedPopupShown() {
        userUISessionStorage.put(SESSION_BASED_POPUP_SHOWN, true)
    }

    private companion object {
        const val SESSION_BASED_POPUP_SHOWN = "session_based_popup.shown"
    }
}

package mobi.garlavel.forceupdate

import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs

/**
 * Whether the force update popup may show: until it is closed, and again after the app is updated
 * (PackageUpdateController removes the key).
 */
class ForceUpdatePopupPrefsRepository @Inject constructor(private val prefs: Prefs) {

    fun shouldShowPopup(): Boolean = prefs.getBoolean(Prefs.SHOULD_SHOW_FORCE_UPDATE_POPUP_KEY, true)

    fun onPopupClosed() {
        prefs.putBoolean(Prefs.SHOULD_SHOW_FORCE_UPDATE_POPUP_KEY, false)
    }
}

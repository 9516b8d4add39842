package mobi.garlavel.app.session

import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.extraElements.session.ElementsUISessionDataManager
import mobi.garlavel.interstitial.AdOnStartManager
import mobi.garlavel.terms.model.UserUISessionDataManager
import mobi.garlavel.terms.model.UserUISessionStorage

class UISessionDataManagersProvider @Inject constructor(
    private val elementsSessionManager: ElementsUISessionDataManager,
    private val userSessionStorage: UserUISessionStorage,
    private val adOnStartManager: Lazy<AdOnStartManager>,
    private val userSessionDataManager: UserUISessionDataManager,
) {

    /** The managers that hear the UI session's validation and expiry; AdOnStartManager is built on the first read. */
    val dataManagers: List<UISessionDataManager>
        get() = listOf(elementsSessionManager, userSessionDataManager, adOnStartManager.get())
}

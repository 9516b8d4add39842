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
)

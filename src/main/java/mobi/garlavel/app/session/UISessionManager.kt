package mobi.garlavel.app.session

import androidx.lifecycle.Lifecycle
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import mobi.garlavel.interstitial.separatedActivity.warmmanager.AdOnStartCooldownManager
import mobi.garlavel.social.auth.AuthSessionManager

@Singleton
class UISessionManager @Inject constructor(
    @Named("application") private val lifecycle: Lifecycle,
    private val authSessionManager: AuthSessionManager,
    private val dataManagersProvider: UISessionDataManagersProvider,
    private val cooldownManager: AdOnStartCooldownManager,
)

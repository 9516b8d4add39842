/*
 * Decides whether the studio promo is shown to a user.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ab

import dagger.Reusable
import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.studio.ab.StudioCriterion

@Reusable
open class PromoStudioCriterion @Inject constructor(
    private val studioCriterion: StudioCriterion,
    private val prefs: Prefs,
    private val authSessionManager: AuthSessionManager
) : Criterion {

    /**
     * All three checks must hold: studio enabled, user logged in, and promo not yet viewed. A
     * missing prefs key defaults to false, meaning not viewed.
     */
    fun isEnabled(): Boolean = studioCriterion.isBanubaStudioEnabled &&
            authSessionManager.isUserLoggedIn &&
            !prefs.getBoolean("mobi.garlavel.app.Prefs.STUDIO_PROMO_VIEWED", false)
}

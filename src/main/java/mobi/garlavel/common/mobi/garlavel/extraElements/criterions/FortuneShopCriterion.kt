/*
 * Decides whether the fortune shop element is shown: only when no user is logged in and the stored
 * cold-start count is at most one. The count is read once and cached, while login state is checked
 * on every call.
 */
package mobi.garlavel.common.mobi.garlavel.extraElements.criterions

import dagger.Reusable
import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.util.kotlin.fastLazy

@Reusable
open class FortuneShopCriterion @Inject constructor(
    private val authSessionManager: AuthSessionManager,
    private val prefs: Prefs
) : Criterion {

    // enabled only up to the first cold start
    private val isFortuneShopCriterion by fastLazy {
        // A missing key yields 0, which passes the check. The value is cached, so later count
        // changes are not seen by this instance.
        prefs.getLong("mobi.garlavel.app.Prefs.PREF_APP_COLD_START_COUNT", 0L) <= 1L
    }

    private fun isLoggedOutUser(): Boolean = !authSessionManager.isUserLoggedIn

    fun isEnabled(): Boolean = isLoggedOutUser() && isFortuneShopCriterion
}

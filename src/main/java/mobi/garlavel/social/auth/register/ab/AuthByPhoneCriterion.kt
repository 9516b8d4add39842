/*
 * Reads whether the auth-by-phone experiment is enabled on the first access of isEnabled, then
 * keeps that value for the life of the instance.
 */
package mobi.garlavel.social.auth.register.ab

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion

class AuthByPhoneCriterion @Inject constructor(private val appExperimentsHelper: GarlaVelAppExperimentsHelper): Criterion {
    val isEnabled: Boolean by lazy {
        appExperimentsHelper.authByPhone.isAuthByPhoneEnabled()
    }
}

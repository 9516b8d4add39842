package mobi.garlavel.auth

import javax.inject.Inject
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.config.Config

/**
 * Whether this flavour offers sign-in with Apple (the project config decides).
 */
class AppleAuthCriterion @Inject constructor(private val config: Config) : Criterion {

    val isAppleAuthEnabled: Boolean
        get() = config.isAppleAuthEnabled
}

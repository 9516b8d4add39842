package mobi.garlavel.auth

import javax.inject.Inject
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.config.Config

/**
 * Whether this flavour offers sign-in with Odnoklassniki (the project config decides).
 */
class OdnoklassnikiAuthCriterion @Inject constructor(private val config: Config) : Criterion {

    val isOdnoklassnikiAuthEnabled: Boolean
        get() = config.isOdnoklassnikiEnabled
}

package mobi.garlavel.auth

import javax.inject.Inject
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.config.Config

/**
 * Whether this flavour offers sign-in with Twitter (the project config decides).
 */
class TwitterAuthCriterion @Inject constructor(private val config: Config) : Criterion {

    val isTwitterAuthEnabled: Boolean
        get() = config.isTwitterAuthEnabled
}

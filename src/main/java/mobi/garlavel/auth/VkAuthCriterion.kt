package mobi.garlavel.auth

import javax.inject.Inject
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.config.Config

/**
 * Whether this flavour offers sign-in with VK (the project config decides).
 */
class VkAuthCriterion @Inject constructor(private val config: Config) : Criterion {

    val isVkAuthEnabled: Boolean
        get() = config.isVkEnabled
}

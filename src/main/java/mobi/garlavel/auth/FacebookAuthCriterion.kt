package mobi.garlavel.auth

import javax.inject.Inject
import mobi.garlavel.arch.model.Criterion

/**
 * Whether sign-in with Facebook is offered. The project config has no switch for it: every
 * flavour offers it.
 */
class FacebookAuthCriterion @Inject constructor() : Criterion {

    val isFacebookAuthEnabled: Boolean
        get() = true
}

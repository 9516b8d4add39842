package mobi.garlavel.gallery

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The featured feed tells the backend whether the user is new with the first request of an app
 * session only; every later request leaves the flag out.
 */
@Singleton
class SendFlagIsNewCriterion @Inject constructor() {

    private var flagSent = false

    fun isSendFlagDisabled(): Boolean {
        val disabled = flagSent
        flagSent = true
        return disabled
    }
}

package mobi.garlavel.onboarding.classifier

import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs

/**
 * The question whether the user is new to the app is asked once: until the classifier has been
 * answered (the presenter sets [Prefs.PREF_NEW_USER_CLASSIFIER_SHOWED]).
 */
class UserClassifierCriterion @Inject constructor(
    private val prefs: Prefs
) {
    fun shouldShowUserClassifier(): Boolean =
        !prefs.getBoolean(Prefs.PREF_NEW_USER_CLASSIFIER_SHOWED, false)
}

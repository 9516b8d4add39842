package mobi.garlavel.privacy

import mobi.garlavel.app.prefs.Prefs

/**
 * Builds the one PrivacyController of the app (AppPrivacyHelper keeps it). Prefs must be ready.
 */
open class PrivacyControllerFactory {

    open fun createPrivacyController(): PrivacyController =
        PrivacyController(PrivacyPrefsCache(Prefs.instance()), PrivacyApplicableController())
}

/*
 * Mirrors CCPA consent from the privacy state stream into default prefs. States that CcpaCriterion
 * deems applicable are reduced to an accepted flag. That flag either stores a fixed consent string
 * under the IABUSPrivacy_String key or removes the key.
 */
package mobi.garlavel.privacy.ccpa

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.app.prefs.DefaultPrefs
import mobi.garlavel.privacy.PrivacyController
import mobi.garlavel.privacy.PrivacyState

@Singleton
class CcpaConsentWatcher @Inject constructor(
    private val privacyController: PrivacyController,
    private val defaultPrefs: DefaultPrefs
) {

    /**
     * Non-applicable states are skipped, so the stored value stays as last written.
     */
    fun startWatch() {
        privacyController.getPrivacyState()
            .filter(::isApplicableState)
            .map(::isAcceptedState)
            .doOnNext(::applyConsent)
            .subscribe()
    }

    private fun applyConsent(isAccepted: Boolean) {
        if (isAccepted) {
            storeConsentString()
        } else {
            removeConsentString()
        }
    }

    private fun storeConsentString() {
        defaultPrefs.putString(CCPA_CONSENT_STRING_KEY, CCPA_CONSENT_STRING_VALUE)
    }

    private fun removeConsentString() {
        defaultPrefs.remove(CCPA_CONSENT_STRING_KEY)
    }

    companion object {
        private const val CCPA_CONSENT_STRING_KEY = "IABUSPrivacy_String"
        private const val CCPA_CONSENT_STRING_VALUE = "1YNY"

        private fun isApplicableState(it: PrivacyState) = CcpaCriterion.isApplicable(it.isCcpaApplicable)
        /**
         * A null acceptance counts as not accepted, so the key is removed.
         */
        private fun isAcceptedState(it: PrivacyState) = it.isCcpaAccepted == true
    }
}

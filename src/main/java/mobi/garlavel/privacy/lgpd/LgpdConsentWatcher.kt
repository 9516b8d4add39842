/*
 * Keeps one DefaultPrefs key in step with LGPD consent. For each privacy state where LGPD applies,
 * it stores a fixed value if accepted and removes the key otherwise.
 */
package mobi.garlavel.privacy.lgpd

import android.annotation.SuppressLint

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.app.prefs.DefaultPrefs
import mobi.garlavel.privacy.PrivacyController

/**
 * On IAB LGPD privacy changes resets/sets [PURPOSE_CONSENT_PREF_STRING] prop in [DefaultPrefs]
 */
@Singleton
class LgpdConsentWatcher @Inject constructor(
        private val privacyController: PrivacyController,
        private val defaultPrefs: DefaultPrefs) {

    /**
     * The Disposable is not kept, so the watch lasts as long as the state stream. Each call adds
     * another subscription.
     */
    @SuppressLint("CheckResult")
    fun startWatch() {
        privacyController
            .getPrivacyState()
            .filter { it.isLgpdApplicable == true }
            .map { it.isLgpdAccepted == true }
            .doOnNext { applyConsent(it) }
            .subscribe()
    }

    private fun applyConsent(isAccepted: Boolean) {
        if (isAccepted) {
            storeAcceptance()
        } else {
            clearStoredConsent()
        }
    }

    private fun clearStoredConsent() {
        defaultPrefs.remove(PURPOSE_CONSENT_PREF_STRING)
    }

    private fun storeAcceptance() {
        defaultPrefs.putString(PURPOSE_CONSENT_PREF_STRING, "1YNY")
    }

    companion object {
        private const val PURPOSE_CONSENT_PREF_STRING = "IABBRAZILPrivacy_String"
    }
}

/*
 * Turns each privacy state into the GdprState the ad SDKs read, adding the TCF consent string
 * cached by IabConsentStringRepository. init prepares that repository, and getGdprState maps every
 * state change and drops repeats.
 */
package mobi.garlavel.privacy.gdpr

import co.`milavia`.bricks.privacy.GdprState

import io.reactivex.Observable

import javax.inject.Inject

import mobi.garlavel.privacy.PrivacyController
import mobi.garlavel.privacy.PrivacyState

/**
 * Consent kept the IAB way: the TCF consent string the GDPR dialog stored, valid while the TCF
 * policy version it was made under is still current.
 */
class IabGdprConsentController @Inject constructor(
    private val privacyController: PrivacyController
) : GdprConsentController {

    override fun init() {
        IabConsentStringRepository.init()
    }

    override fun getGdprState(): Observable<GdprState> =
        privacyController.getPrivacyState()
            .map(::toGdprState)
            .distinctUntilChanged()

    /**
     * The string is offered only when it is non-empty, valid for this state and made under the
     * current TCF policy version; otherwise consentString is null. Unknown flags count as false.
     */
    private fun toGdprState(state: PrivacyState): GdprState {
        val consentString = IabConsentStringRepository.cachedConsentString
        val isConsentAvailable = consentString.isNotEmpty() &&
                IabConsentStringRepository.isConsentStringValid(state) &&
                !IabConsentStringRepository.isTcfPolicyVersionVersionChanged(state)
        return GdprState(
            isApplicable = state.isGdprApplicable == true,
            isConsentAvailable = isConsentAvailable,
            consentString = consentString.takeIf { isConsentAvailable },
            isTargetingInGdprEnabled = state.isGdprAccepted == true,
            isCcpaAccepted = state.isCcpaAccepted == true,
            isLgpdAccepted = state.isLgpdAccepted == true
        )
    }
}

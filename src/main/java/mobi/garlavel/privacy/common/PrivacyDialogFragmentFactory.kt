/*
 * Picks which privacy dialog to show for a given privacy state, or none at all. Regions are
 * checked in a fixed order: CCPA, then LGPD, then GDPR. The first region that has not passed gets
 * its own dialog. When opened from settings, an applicable CCPA or LGPD region gets its dialog
 * even if it has already passed.
 */
package mobi.garlavel.privacy.common

import javax.inject.Inject
import mobi.garlavel.privacy.PrivacyState
import mobi.garlavel.privacy.ccpa.IabCcpaPrivacyDialogFragment
import mobi.garlavel.privacy.gdpr.IabGdprPrivacyDialogFragment
import mobi.garlavel.privacy.isPassed
import mobi.garlavel.privacy.lgpd.IabLgpdPrivacyDialogFragment

class PrivacyDialogFragmentFactory @Inject constructor() {
    fun createPrivacyDialog(
        state: PrivacyState,
        fromSettings: Boolean = false
    ): PrivacyDialogFragment? {
        if (fromSettings && state.ccpa?.applicable == true) {
            return IabCcpaPrivacyDialogFragment()
        }
        if (isPassed(state.ccpa)) {
            if (fromSettings && state.lgpd?.applicable == true) {
                return IabLgpdPrivacyDialogFragment()
            }
            if (isPassed(state.lgpd)) {
                // Example: not from settings, CCPA and LGPD passed, GDPR applicable and acceptance
                // null gives the default dialog, with shouldShowGdpr true only if GDPR has not
                // passed.
                if (shouldShowDefaultDialog(fromSettings, state) || shouldShowPrivacyAcceptance(state)) {
                    return DefaultPrivacyDialogFragment().apply {
                        shouldShowGdpr = shouldShowGdpr(state, fromSettings)
                        gvl = state.gvl
                    }
                } else if (shouldShowGdpr(state, fromSettings)) {
                    return IabGdprPrivacyDialogFragment().apply {
                        gvl = state.gvl
                    }
                }
                // Every region has passed and there is nothing to accept, so no dialog is shown.
                return null
            }
            return IabLgpdPrivacyDialogFragment()
        }
        return IabCcpaPrivacyDialogFragment()
    }

    /**
     * From settings, an applicable GDPR region shows even after it has passed.
     */
    private fun shouldShowGdpr(state: PrivacyState, fromSettings: Boolean): Boolean =
        (fromSettings && state.gdpr?.applicable == true) || !isPassed(state.gdpr)

    private fun shouldShowDefaultDialog(fromSettings: Boolean, state: PrivacyState): Boolean =
        !fromSettings && state.isPrivacyAccepted != true && state.gdpr?.applicable == true

    private fun shouldShowPrivacyAcceptance(state: PrivacyState): Boolean =
        state.privacy?.shouldShowPrivacyAcceptance == true
}

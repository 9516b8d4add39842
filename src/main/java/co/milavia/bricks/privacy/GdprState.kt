package co.`milavia`.bricks.privacy

/**
 * The user's privacy choices as the ad SDKs need them: whether GDPR applies, whether a consent string is
 * available (and its text), whether targeting is allowed under GDPR, and the CCPA and LGPD answers.
 */
data class GdprState(
        val isApplicable: Boolean,
        val isConsentAvailable: Boolean,
        val consentString: String?,
        val isTargetingInGdprEnabled: Boolean,
        val isCcpaAccepted: Boolean,
        val isLgpdAccepted: Boolean
)

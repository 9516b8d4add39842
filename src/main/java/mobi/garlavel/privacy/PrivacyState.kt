package mobi.garlavel.privacy

import mobi.garlavel.privacy.gdpr.data.GvlModel

/**
 * The privacy state of the user: one flag per type (null when unknown) and the GDPR vendor list.
 */
data class PrivacyState(
    val gdpr: PrivacyFlag? = null,
    val ccpa: PrivacyFlag? = null,
    val lgpd: PrivacyFlag? = null,
    val privacy: PrivacyFlag? = null,
    val gvl: GvlModel? = null
) {
    val isGdprApplicable: Boolean? get() = gdpr?.applicable
    val isCcpaApplicable: Boolean? get() = ccpa?.applicable
    val isLgpdApplicable: Boolean? get() = lgpd?.applicable

    val isGdprAccepted: Boolean? get() = gdpr?.accepted
    val isCcpaAccepted: Boolean? get() = ccpa?.accepted
    val isLgpdAccepted: Boolean? get() = lgpd?.accepted
    val isPrivacyAccepted: Boolean? get() = privacy?.accepted

    /**
     * True when any regional regime (GDPR, CCPA, LGPD) applies to the user.
     */
    val isApplicable: Boolean
        get() = regional.any { it?.applicable == true }

    /**
     * True when every regime that applies has been accepted.
     */
    val isAccepted: Boolean
        get() = regional.all { isPassed(it) }

    /**
     * After a data deletion request the general privacy consent is asked again.
     */
    fun shouldShowPrivacyAfterDdr(): Boolean = privacy?.shouldShowPrivacyAcceptance == true

    private val regional: List<PrivacyFlag?>
        get() = listOf(gdpr, ccpa, lgpd)
}

package co.`milavia`.iabtcf

/**
 * What a TCF consent string records: the vendor list and policy versions, and the ids of the
 * special features, purposes (consent and legitimate interest) and vendors (consent and
 * legitimate interest) the user accepted.
 */
data class GvlConsentData(
    val vendorListVersion: Int,
    val tcfPolicyVersion: Int,
    val specialFeatureOptIns: List<Int>,
    val purposesConsent: List<Int>,
    val purposesLITransparency: List<Int>,
    val vendorConsent: List<Int>,
    val vendorLegitimateInterest: List<Int>
)

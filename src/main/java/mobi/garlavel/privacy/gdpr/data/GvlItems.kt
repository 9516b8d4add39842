package mobi.garlavel.privacy.gdpr.data

import mobi.garlavel.rest.gdpr.ProcessingData

/**
 * A purpose, special purpose, feature or special feature row (type 0–3) with the names of the
 * vendors that use it.
 */
data class ProcessingItem(
    val data: ProcessingData,
    val vendors: List<String>,
    val type: Int
)

/**
 * One of a vendor's purposes/features (type 0–3) under the vendor's row: id is the GVL id, parent
 * the vendor id, data the item's name.
 */
data class SubVendorItem(
    val id: Int,
    val parent: Int,
    val data: String,
    val isLegIntPurposes: Boolean,
    val type: Int
)

/**
 * What a vendor stores on the device. A null value is not disclosed by the vendor.
 */
data class VendorCookiesItem(
    val cookieMaxAgeSeconds: Int?,
    val usesNonCookieAccess: Boolean?,
    val deviceStorageDisclosureUrl: String?
)

/**
 * The vendor's privacy policy link.
 */
data class VendorLinkItem(
    val name: String,
    val url: String
)

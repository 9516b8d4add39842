/*
 * Holds the user's consent choices for one vendor list and the helpers that read or change them.
 * The are…Accepted functions check a whole category. The setAll… functions change the entries in
 * place, for one category, for each vendor's sub-choices or for everything at once.
 */
package mobi.garlavel.privacy.gdpr.data

import android.os.Parcelable

import co.`milavia`.bricks.DontObfuscate

import kotlinx.parcelize.Parcelize

/**
 * The user's choices over a [GvlModel]: one entry per purpose, special purpose, feature, special
 * feature and vendor, and one switch for all non-TCF vendors. The dialog edits it in place.
 */
@DontObfuscate
@Parcelize
data class GvlNotificationData(
    val vendorListVersion: Int,
    val tcfPolicyVersion: Int,
    val purposes: ArrayList<NotificationData>,
    val specialPurposes: ArrayList<NotificationData>,
    val features: ArrayList<NotificationData>,
    val specialFeatures: ArrayList<NotificationData>,
    val vendors: ArrayList<VendorNotificationData>,
    var nonTcfVendors: Boolean
) : Parcelable {
    /**
     * of copies both version numbers, which keeps the choices tied to the list they were built
     * from.
     */
    companion object {
        /**
         * Fresh choices for the model: nothing accepted.
         */
        fun of(gvl: GvlModel) = GvlNotificationData(
            vendorListVersion = gvl.vendorListVersion,
            tcfPolicyVersion = gvl.tcfPolicyVersion,
            purposes = gvl.purposes.mapTo(ArrayList()) { NotificationData(it.id) },
            specialPurposes = gvl.specialPurposes.mapTo(ArrayList()) { NotificationData(it.id) },
            features = gvl.features.mapTo(ArrayList()) { NotificationData(it.id) },
            specialFeatures = gvl.specialFeatures.mapTo(ArrayList()) { NotificationData(it.id) },
            vendors = gvl.vendors.mapTo(ArrayList()) { VendorNotificationData.of(it) },
            nonTcfVendors = false
        )
    }
}

/**
 * all returns true on an empty list, so a category with no items counts as accepted. The same
 * holds for each check below.
 */
fun GvlNotificationData.arePurposesAccepted(): Boolean = purposes.all { it.isAccepted }

fun GvlNotificationData.areSpecialPurposesAccepted(): Boolean = specialPurposes.all { it.isAccepted }

fun GvlNotificationData.areFeaturesAccepted(): Boolean = features.all { it.isAccepted }

fun GvlNotificationData.areSpecialFeaturesAccepted(): Boolean = specialFeatures.all { it.isAccepted }

/**
 * A vendor counts here only through its own isAccepted, which needs each of that vendor's four
 * lists accepted.
 */
fun GvlNotificationData.areVendorsAccepted(): Boolean = vendors.all { it.isAccepted }

/**
 * The non-TCF vendors have one shared switch rather than per-vendor entries.
 */
fun GvlNotificationData.areNonTcfVendorsAccepted(): Boolean = nonTcfVendors

fun GvlNotificationData.setAllPurposesAccepted(isAccepted: Boolean) = purposes.forEach { it.isAccepted = isAccepted }

fun GvlNotificationData.setAllSpecialPurposesAccepted(isAccepted: Boolean) =
    specialPurposes.forEach { it.isAccepted = isAccepted }

fun GvlNotificationData.setAllFeaturesAccepted(isAccepted: Boolean) = features.forEach { it.isAccepted = isAccepted }

fun GvlNotificationData.setAllSpecialFeaturesAccepted(isAccepted: Boolean) =
    specialFeatures.forEach { it.isAccepted = isAccepted }

/**
 * This sets each vendor's sub-choices rather than a vendor-level flag, because a vendor's
 * acceptance is derived from them.
 */
fun GvlNotificationData.setAllVendorsAccepted(isAccepted: Boolean) = vendors.forEach { it.setAllAccepted(isAccepted) }

fun GvlNotificationData.setAllNonTcfVendorsAccepted(isAccepted: Boolean) {
    nonTcfVendors = isAccepted
}

/**
 * Accept all or refuse all: every category, every vendor and the non-TCF vendors.
 */
fun GvlNotificationData.setAllAccepted(isAccepted: Boolean) {
    // After setAllAccepted(true), every are…Accepted check above returns true. areVendorsAccepted
    // follows from the vendors' sub-choices.
    setAllPurposesAccepted(isAccepted)
    setAllSpecialPurposesAccepted(isAccepted)
    setAllFeaturesAccepted(isAccepted)
    setAllSpecialFeaturesAccepted(isAccepted)
    setAllVendorsAccepted(isAccepted)
    setAllNonTcfVendorsAccepted(isAccepted)
}

/**
 * A vendor is accepted when everything it asks consent for is accepted.
 */
val VendorNotificationData.isAccepted: Boolean
    get() = purposes.all { it.isAccepted } &&
            specialPurposes.all { it.isAccepted } &&
            features.all { it.isAccepted } &&
            specialFeatures.all { it.isAccepted }

/**
 * Only the four lists are changed. A vendor whose lists are all empty is accepted whatever value
 * is passed.
 */
fun VendorNotificationData.setAllAccepted(isAccepted: Boolean) {
    purposes.forEach { it.isAccepted = isAccepted }
    specialPurposes.forEach { it.isAccepted = isAccepted }
    features.forEach { it.isAccepted = isAccepted }
    specialFeatures.forEach { it.isAccepted = isAccepted }
}

/*
 * Holds one vendor's purposes, special purposes, features and special features as NotificationData
 * lists, plus its legitimate-interest purpose ids, as a Parcelable built from a Vendor.
 */
package mobi.garlavel.privacy.gdpr.data

import android.os.Parcelable
import co.`milavia`.bricks.DontObfuscate
import kotlinx.parcelize.Parcelize
import mobi.garlavel.rest.gdpr.Vendor

@DontObfuscate
@Parcelize
data class VendorNotificationData(
    val id: Int,
    val purposes: ArrayList<NotificationData>,
    val specialPurposes: ArrayList<NotificationData>,
    val features: ArrayList<NotificationData>,
    val specialFeatures: ArrayList<NotificationData>,
    val legIntPurposes: ArrayList<Int>
) : Parcelable {
    companion object {
        /**
         * Wraps each entry of the four Vendor lists in NotificationData and copies legIntPurposes
         * into new ArrayLists.
         */
        fun of(vendor: Vendor) = VendorNotificationData(
            id = vendor.id,
            purposes = vendor.purposes.mapTo(ArrayList()) { NotificationData(it) },
            specialPurposes = vendor.specialPurposes.mapTo(ArrayList()) { NotificationData(it) },
            features = vendor.features.mapTo(ArrayList()) { NotificationData(it) },
            specialFeatures = vendor.specialFeatures.mapTo(ArrayList()) { NotificationData(it) },
            legIntPurposes = ArrayList(vendor.legIntPurposes)
        )
    }
}

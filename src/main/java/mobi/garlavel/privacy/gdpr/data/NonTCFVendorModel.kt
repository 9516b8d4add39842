package mobi.garlavel.privacy.gdpr.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * A vendor outside the IAB TCF: the dialog lists it by name, all such vendors share one switch.
 */
@Parcelize
data class NonTCFVendorModel(
    val id: Int,
    val name: String
) : Parcelable

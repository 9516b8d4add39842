package mobi.garlavel.privacy.gdpr.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import mobi.garlavel.rest.gdpr.ProcessingData
import mobi.garlavel.rest.gdpr.Vendor

/**
 * The global vendor list as the consent dialog shows it, plus the vendors outside the IAB TCF.
 * Kept in the privacy state and cached with it; the dialog gets it in its arguments.
 */
@Parcelize
data class GvlModel(
    val vendorListVersion: Int,
    val tcfPolicyVersion: Int,
    val purposes: List<ProcessingData>,
    val specialPurposes: List<ProcessingData>,
    val features: List<ProcessingData>,
    val specialFeatures: List<ProcessingData>,
    val vendors: List<Vendor>,
    val nonTcfVendors: List<NonTCFVendorModel>?
) : Parcelable

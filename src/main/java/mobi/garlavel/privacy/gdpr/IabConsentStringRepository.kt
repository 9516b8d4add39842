/*
 * Keeps IAB TCF consent state in the default preferences and sends newly built TC strings to the
 * server. init fills in fixed CMP keys that are absent. storeAccepted turns the accepted GVL
 * choices into consent data and builds a string from that data and the stored one. It writes the
 * string with the GDPR flag, policy version and non-TCF choice, then starts a background upload
 * tracked by requestDisposable. The check methods read the same stored keys to decide whether
 * consent is valid or the policy version changed.
 */
package mobi.garlavel.privacy.gdpr

import android.content.SharedPreferences
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.utils.HttpResponseCode
import co.`milavia`.bricks.utils.isRunning
import co.`milavia`.iabtcf.ConsentStringCreator
import co.`milavia`.iabtcf.GvlConsentData
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.app.prefs.DefaultPrefs
import mobi.garlavel.di.Injector
import mobi.garlavel.privacy.PrivacyState
import mobi.garlavel.privacy.gdpr.data.GvlNotificationData
import mobi.garlavel.privacy.gdpr.data.VendorNotificationData
import mobi.garlavel.rest.retrofit.GarlaVelPrivacyRequest
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.util.rx.exponentialBackoff

object IabConsentStringRepository {

    // Keys that get a default value on init when they are not stored yet
    private val populatableKeys: List<String> = listOf(
            "IABTCF_CmpSdkID",
            "IABTCF_CmpSdkVersion",
            "IABTCF_PublisherCC",
            "IABTCF_PurposeOneTreatment",
            "IABTCF_UseNonStandardStacks"
    )

    /**
     * Non-null while an upload is running; clearRequest resets it from doFinally so a later
     * storeAccepted can send again.
     */
    private var requestDisposable: Disposable? = null
    private val defaultPrefsLazy = lazy { Injector.defaultPrefs() }

    /**
     * A vendor counts as consented when at least one of its purposes, special purposes, features
     * or special features is marked accepted; a null flag counts as not accepted.
     */
    private fun hasAcceptedConsent(vendor: VendorNotificationData): Boolean {
        return vendor.purposes.any { it.isAccepted == true }
                || vendor.specialPurposes.any { it.isAccepted == true }
                || vendor.features.any { it.isAccepted == true }
                || vendor.specialFeatures.any { it.isAccepted == true }
    }

    /**
     * True only when a GVL is loaded, a consent string is stored, GDPR applies and the stored
     * policy version differs; a missing stored version reads as -1, so GVL version 4 against a
     * stored 2, or against nothing stored, gives true.
     */
    fun isTcfPolicyVersionVersionChanged(state: PrivacyState): Boolean {
        val gvl = state.gvl ?: return false

        val isGdprApplicable = state.isGdprApplicable
        val consentString = cachedConsentString

        return when {
            consentString.isEmpty() -> false
            isGdprApplicable != true -> false
            gvl.tcfPolicyVersion == defaultPrefs.getInt("IABTCF_PolicyVersion", -1) -> false
            else -> true
        }
    }

    val cachedConsentString: String
        get() = defaultPrefs.getString("IABTCF_TCString", "")

    /**
     * Reads as true when the key was never stored.
     */
    val cachedNonTcfVendors: Boolean
        get() = defaultPrefs.getBoolean("NON_IABTCF_vendors", true)

    fun storeAccepted(gvl: GvlNotificationData) {
        val consentData = buildConsentData(gvl)
        // The string stored by the previous acceptance is handed to ConsentStringCreator along
        // with the new consent data.
        val consentString = ConsentStringCreator.create(consentData, cachedConsentString)

        defaultPrefs.edit(false) {
            putInt("IABTCF_gdprApplies", 1)
            putBoolean("NON_IABTCF_vendors", gvl.nonTcfVendors)
            putInt("IABTCF_PolicyVersion", gvl.tcfPolicyVersion)
            putString("IABTCF_TCString", consentString)
        }

        // The upload starts only after the new values are written, so local state is current even
        // if the request fails or is skipped.
        sendTcString(consentString)
    }

    fun init() {
        populateMissingKeys(defaultPrefs, populatableKeys, ::setDefaultValue)
    }

    fun isConsentStringValid(state: PrivacyState): Boolean {
        // Also true when isGdprApplicable is null or false, so no stored string is required
        // outside GDPR.
        return state.isGdprApplicable != true || cachedConsentString.isNotEmpty()
    }

    /**
     * Writes the fixed value for each populatable key; any other key hits Assert.fail, so a key
     * added to populatableKeys needs a branch here too.
     */
    private fun setDefaultValue(editor: SharedPreferences.Editor, key: String) {
        when (key) {
            "IABTCF_CmpSdkID" -> editor.putInt(key, 327)
            "IABTCF_CmpSdkVersion" -> editor.putInt(key, 1)
            "IABTCF_PublisherCC" -> editor.putString(key, "AA")
            "IABTCF_PurposeOneTreatment" -> editor.putInt(key, 0)
            "IABTCF_UseNonStandardStacks" -> editor.putInt(key, 0)
            else -> Assert.fail("unsupported key - $key")
        }
    }

    private fun buildConsentData(gvl: GvlNotificationData): GvlConsentData {
        // Vendors with no accepted item are left out of every vendor-based list below.
        val vendors = gvl.vendors.filter(::hasAcceptedConsent)

        // The legitimate-interest purpose list ignores user acceptance: with purposes 1 to 3, only
        // 1 accepted, and kept vendor A listing legIntPurposes [2], the accepted purposes are [1],
        // the legitimate-interest purposes [2], and A appears in both vendor lists.
        return GvlConsentData(
                gvl.vendorListVersion,
                gvl.tcfPolicyVersion,
                gvl.specialFeatures.filter { it.isAccepted }.map { it.id },
                gvl.purposes.filter { it.isAccepted }.map { it.id },
                gvl.purposes
                        .filter { purpose -> vendors.any { it.legIntPurposes.contains(purpose.id) } }
                        .map { it.id },
                vendors.map { it.id },
                vendors
                        .filter { it.legIntPurposes.isNotEmpty() }
                        .map { it.id }
        )
    }

    private fun sendTcString(tcString: String) {
        // Returns while an earlier upload is still running, so no second request starts and this
        // call's string is not sent.
        if (requestDisposable.isRunning) return

        // checkResponseStatus turns a non-OK status into an error so exponentialBackoff can retry
        // it; work runs on the io scheduler and finishes on the main thread.
        requestDisposable = GarlaVelPrivacyRequest.Privacy.putTCString(tcString)
                .flatMap(::checkResponseStatus)
                .exponentialBackoff()
                .map { tcString }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(::clearRequest)
                .subscribe()
    }

    /**
     * All missing keys are written in one edit; keys already present keep their stored value.
     */
    private fun populateMissingKeys(prefs: DefaultPrefs, keys: List<String>, action: (SharedPreferences.Editor, String) -> Unit) {
        prefs.edit(false) {
            for (key in keys) {
                if (!prefs.has(key)) {
                    action.invoke(this, key)
                }
            }
        }
    }

    private fun clearRequest() {
        requestDisposable = null
    }

    /**
     * Backed by defaultPrefsLazy, so Injector is asked for the prefs only on first access.
     */
    private val defaultPrefs: DefaultPrefs by defaultPrefsLazy

    /**
     * Any status other than OK becomes an error; a status of 500, for example, yields "network
     * error status = 500".
     */
    private fun checkResponseStatus(resp: RestResponse<*>): ObservableSource<RestResponse<*>> {
        if (resp.status != HttpResponseCode.OK.code) {
            return Observable.error(Error("network error status = ${resp.status}"))
        }

        return Observable.just(resp)
    }
}

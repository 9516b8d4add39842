/*
 * Keeps the device's limit-ad-tracking flag in Prefs. update() fetches advertising ID info through
 * the Rx wrapper on the computation scheduler, receives the Result on the main thread and stores
 * the flag. isLimitAdTrackingEnabled only reads the stored value, with false as the default.
 */
package mobi.garlavel.app.ads

import android.content.Context

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import mobi.garlavel.app.installation.AdvertisingIdClientRxWrapper
import mobi.garlavel.app.prefs.Prefs

class AdLimitTrackingController @Inject constructor(
    private val context: Context,
    private val prefs: Prefs,
    private val advertisingIdClientRxWrapper: AdvertisingIdClientRxWrapper,
) {

    private fun onAdInfoReceived(result: Result<AdvertisingIdClient.Info>) {
        // On a failed Result or a null flag nothing is written, so the last stored value remains.
        result.getOrNull()?.isLimitAdTrackingEnabled?.let { isLimitAdTrackingEnabled ->
            setLimitAdTrackingEnabled(isLimitAdTrackingEnabled)
        }
    }

    fun update() {
        val applicationContext = context.applicationContext
        advertisingIdClientRxWrapper
            .getAdvertisingIdInfo(applicationContext)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result -> onAdInfoReceived(result) }
    }

    private fun setLimitAdTrackingEnabled(isLimitAdTrackingEnabled: Boolean) {
        // This key must stay identical to the one read by isLimitAdTrackingEnabled below.
        prefs.putBoolean("isLimitAdTrackingEnabled", isLimitAdTrackingEnabled)
    }

    val isLimitAdTrackingEnabled: Boolean
        get() = prefs.getBoolean("isLimitAdTrackingEnabled", false)
}

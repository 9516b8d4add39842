/*
 * Writes each event as one debug line under the InterstitialAction tag through Timber, prefixed by
 * the placement where one is given. A line appears only if a Timber tree is planted.
 */
package mobi.garlavel.interstitial.action.utils

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import timber.log.Timber

/**
 * Debug log of the interstitial shown on user actions and of the content counter that leads to it.
 */
class InterstitialActionLogger {

    fun onAdStartLoading(placement: String) = log("$placement: start loading")

    fun onAdNetworkTimeout(placement: String) = log("$placement: network timeout")

    /**
     * Has no placement prefix; the delay is in milliseconds.
     */
    fun onAdRunRetryLoading(retryDelay: Long) = log("retry loading in $retryDelay ms")

    fun onAdLoaded(ad: InterstitialAd, placement: String) =
        log("$placement: loaded, response id = ${ad.responseInfo.responseId}")

    /**
     * Code and message go on one line; for placement "main" it reads "main: failed to load, code =
     * <code>, message = <message>".
     */
    fun onAdLoadFailed(placement: String, loadAdError: LoadAdError) =
        log("$placement: failed to load, code = ${loadAdError.code}, message = ${loadAdError.message}")

    fun onAdShowing(placement: String) = log("$placement: showing")

    fun onAdShowFailed(placement: String, adError: AdError) =
        log("$placement: failed to show, code = ${adError.code}, message = ${adError.message}")

    fun onAdImpression(placement: String) = log("$placement: impression")

    fun onAdClicked(placement: String) = log("$placement: clicked")

    fun onAdPaid(placement: String) = log("$placement: paid")

    /**
     * The content counter lines carry no placement, since the counter is not tied to one.
     */
    fun onContentCounterIncremented(value: Long) = log("content counter = $value")

    fun onContentCounterDropped() = log("content counter dropped")

    fun onContentCounterRestored(value: Long) = log("content counter restored = $value")

    private fun log(message: String) {
        // Timber applies a tag to the next call only, so it is set again for every line.
        Timber.tag(TAG).d(message)
    }

    private companion object {
        const val TAG = "InterstitialAction"
    }
}

/*
 * Starts the Amazon ad SDK from an app key in the extras, after first pushing the GDPR state into
 * Amazon's settings. runInitialization takes one GdprState and applies the IAB GDPR values and
 * geolocation flag as a side effect. It then either emits ACTION_PERFORMED, if AdRegistration is
 * already initialized, or registers the key on the ads io scheduler. A missing or empty key fails
 * the stream with AmazonException.
 */
package co.`milavia`.bricks.ads.util.init.lazy

import android.content.Context
import android.os.Bundle
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.ads.headerbidding.providers.AmazonException
import co.`milavia`.bricks.ads.util.AmazonUtils
import co.`milavia`.bricks.privacy.GdprState
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.rx.threads.AdsSchedulers
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.MRAIDPolicy
import io.reactivex.Observable

class AmazonInitializer(
    private val context: Context,
    private val gdprObservable: Observable<GdprState>
) : Initializer {

    companion object {
        const val APP_KEY = "co.`milavia`.bricks.ads.util.init.lazy.AmazonInitializer.APP_KEY"
    }

    override fun runInitialization(extras: Bundle): Observable<Any> {
        return gdprObservable
            .take(1)
            .doOnNext(::applyGdprValues)
            .concatMap { initFromGdpr(extras, it) }
    }

    private fun applyGdprValues(state: GdprState) {
        AmazonUtils.setIABGDPRValues(context, state)
        // Geolocation is allowed when GDPR does not apply or when targeting under GDPR is enabled;
        // an applicable state with targeting off gives false.
        AdRegistration.useGeoLocation(!state.isApplicable || state.isTargetingInGdprEnabled)
    }

    private fun initFromGdpr(extras: Bundle, state: GdprState): Observable<Any> =
        createAmazonObservable(extras)

    private fun createAmazonObservable(extras: Bundle): Observable<Any> =
        when {
            AdRegistration.isInitialized() -> Observable.just(ACTION_PERFORMED)

            else -> {
                val appKey = extras.getString(APP_KEY)
                if (Assert.assertFalse("Amazon APP KEY is not provided", appKey.isNullOrEmpty())) {
                    // This branch dereferences appKey with !!, so it must only be reached with a
                    // non-null key.
                    initAmazonAsync(appKey!!)
                } else {
                    val error = AmazonException("Amazon APP KEY is not provided")
                    Observable.error(error)
                }
            }
        }

    private fun initAmazonAsync(appKey: String): Observable<Any> {
        // subscribeOn moves the registration and MRAID policy call off the subscribing thread onto
        // AdsSchedulers.io.
        return Observable.fromCallable {
            AdRegistration.getInstance(appKey, context.applicationContext)
            AdRegistration.setMRAIDPolicy(MRAIDPolicy.MOPUB)
            ACTION_PERFORMED
        }.subscribeOn(AdsSchedulers.io)
    }
}

/*
 * Requests a bid from the Amazon ad SDK for one slot and emits its keywords and creative id as a
 * single AmazonKeywordsModel. getKeywords first has LazyInitializationsController ensure the
 * Amazon SDK with the app key, then runs a request that reports through onNext and onComplete or
 * an AmazonException. Subclasses may override createAdSize; width and height default to 0.
 */
package co.`milavia`.bricks.ads.headerbidding.providers

import android.content.Context

import co.`milavia`.bricks.ads.AdUtilsKt
import co.`milavia`.bricks.ads.headerbidding.model.AmazonKeywordsModel
import co.`milavia`.bricks.ads.util.AmazonUtils
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import co.`milavia`.bricks.utils.bundle.createBundle

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize

import io.reactivex.Observable

import timber.log.Timber

open class AmazonKeywordsProvider(
    private val appKey: String,
    private val testAdModeEnabled: Boolean,
    private val context: Context,
    private val adWidth: Int = 0,
    private val adHeight: Int = 0,
) {

    fun getKeywords(slotId: String): Observable<AmazonKeywordsModel> {
        // An empty appKey fails at once, before any SDK initialization or request.
        if (appKey.isEmpty()) {
            return Observable.error(AmazonException("Invalid appKey"))
        }

        // Nothing runs until subscription, and each subscriber starts its own ad request.
        val initializationObservable = Observable.create<AmazonKeywordsModel> { emitter ->
            AmazonUtils.enableTestAd(testAdModeEnabled)

            DTBAdRequest().apply {
                setSizes(createAdSize(slotId))
                AdUtilsKt.getIabCcpaConsentString(context)?.let { consentString ->
                    putCustomTarget("us_privacy", consentString)
                }
                loadAd(object : DTBAdCallback {

                    override fun onSuccess(amazonResponse: DTBAdResponse) {
                        val keywordsModel = amazonResponse.toKeywordsModel()

                        // An empty keyword string counts as no fill, so subscribers get an error
                        // rather than an empty model; tryOnError does not throw if the stream is
                        // already disposed.
                        if (keywordsModel.keywords.isEmpty()) {
                            emitter.tryOnError(AmazonException(AdError.ErrorCode.NO_FILL))
                            return
                        }

                        // A response that arrives after disposal is dropped.
                        if (emitter.isDisposed) {
                            return
                        }

                        Timber.tag("AmazonKeywords").d("keywords %s\ncreative id %s", keywordsModel.keywords, keywordsModel.creativeId)
                        emitter.onNext(keywordsModel)
                        emitter.onComplete()
                    }

                    override fun onFailure(amazonError: AdError) {
                        emitter.tryOnError(AmazonException(amazonError.code))
                    }

                })
            }
        }

        // concatMap subscribes to the request only after ensureSDK emits, so the SDK is
        // initialized before loadAd; each emission from ensureSDK starts one request.
        return LazyInitializationsController
            .INSTANCE
            .ensureSDK(
                LazyInitializationsController.InitializationSDK.AMAZON,
                createBundle {
                    set("co.`milavia`.bricks.ads.util.init.lazy.AmazonInitializer.APP_KEY", appKey)
                }
            )
            .concatMap { initializationObservable }
    }

    protected open fun createAdSize(slotId: String) = DTBAdSize(
        adWidth,
        adHeight,
        slotId
    )

    /**
     * A missing creative id becomes an empty string.
     */
    private fun DTBAdResponse.toKeywordsModel() = AmazonKeywordsModel(
        creativeId = crid ?: "",
        keywords = moPubKeywords
    )
}

/*
 * Requests a video bid from the Amazon ad SDK and emits the response's default video custom params
 * as one AmazonKeywordsModel, with the params flattened into a single string. getKeywords rejects
 * an empty app key and has LazyInitializationsController ensure the SDK. It then sends a request
 * sized by AmazonVastHBSettings. A success with no params, or an SDK failure, ends the stream with
 * an AmazonException.
 */
package co.`milavia`.bricks.ads.headerbidding.providers

import android.content.Context

import co.`milavia`.bricks.ads.AdUtilsKt
import co.`milavia`.bricks.ads.headerbidding.adapters.data.AmazonVastHBSettings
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

class AmazonVastKeywordsProvider(
        private val appKey: String,
        private val context: Context,
        private val testAdModeEnabled: Boolean,
        private val amazonVastHBSettings: AmazonVastHBSettings
) {


    fun getKeywords(slotId: String): Observable<AmazonKeywordsModel> {
        // An empty app key fails at once, before any SDK initialization.
        if (appKey.isEmpty()) {
            return Observable.error(AmazonException("app key is null or empty"))
        }

        // The request is sent on subscription, once per subscriber.
        val initializationObservable = Observable.create<AmazonKeywordsModel> { emitter ->
            AmazonUtils.enableTestAd(testAdModeEnabled)

            DTBAdRequest().apply {
                setSizes(createAdSize(slotId))
                AdUtilsKt.getIabCcpaConsentString(context)?.let { consentString ->
                    putCustomTarget("us_privacy", consentString)
                }

                loadAd(object : DTBAdCallback {

                    override fun onSuccess(amazonResponse: DTBAdResponse) {
                        val customParams = buildCustomParams(amazonResponse)

                        val keywordsModel = AmazonKeywordsModel(
                                creativeId = amazonResponse.crid ?: "",
                                keywords = customParams
                        )

                        // No custom params counts as no fill; tryOnError does not throw when the
                        // stream is already disposed.
                        if (customParams.isEmpty()) {
                            emitter.tryOnError(AmazonException(AdError.ErrorCode.NO_FILL))
                            return
                        }

                        // A response that arrives after the subscriber disposed is dropped.
                        if (emitter.isDisposed) {
                            return
                        }

                        emitter.onNext(keywordsModel)
                        emitter.onComplete()
                    }

                    override fun onFailure(amazonError: AdError) {
                        emitter.tryOnError(AmazonException(amazonError.code))
                    }

                })
            }
        }

        // The request starts only after ensureSDK emits, so the Amazon SDK is initialized with
        // appKey first.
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

    /**
     * Asks for a video slot using the width and height from the settings.
     */
    private fun createAdSize(slotId: String): DTBAdSize = DTBAdSize.DTBVideo(
            amazonVastHBSettings.adWidth,
            amazonVastHBSettings.adHeight,
            slotId
    )

    /**
     * Joins each entry as key:value with commas between entries. For example, {a=1, b=2} builds
     * "a:1,b:2,", and cutting the last comma gives "a:1,b:2". The order follows the map's
     * iteration, and an empty map gives an empty string.
     */
    private fun buildCustomParams(amazonResponse: DTBAdResponse): String {
        val stringBuilder = StringBuilder()

        amazonResponse.defaultVideoAdsRequestCustomParams.forEach {
            stringBuilder.append(it.key)
                    .append(":")
                    .append(it.value)
                    .append(",")
        }

        // Drops the trailing separator
        return if (stringBuilder.isEmpty()) "" else stringBuilder.toString().substring(0, stringBuilder.lastIndex)

    }

}

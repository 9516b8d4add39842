/*
 * Runs a Prebid Mobile demand fetch for an ad unit and returns the resulting targeting keywords.
 * getKeywords fails at once on an empty account id and sets the server debug flag. It then waits
 * for Prebid to be initialized with the account and store ids before subscribing to the request.
 * The request sets static TargetingParams and calls fetchDemand. It emits the filled keyword map,
 * with cache host and path rewritten when a custom cache URL is configured.
 */
package co.`milavia`.bricks.ads.headerbidding.providers

import co.`milavia`.bricks.ads.headerbidding.adapters.data.PrebidHBData
import co.`milavia`.bricks.ads.util.getYearOfBirthFromMills
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import co.`milavia`.bricks.utils.bundle.createBundle
import com.miteza.util.MiteZaParamsProxy
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import org.prebid.mobile.AdUnit
import org.prebid.mobile.PrebidMobile
import org.prebid.mobile.ResultCode
import org.prebid.mobile.TargetingParams

class PrebidKeywordsProvider(private val prebidHBData: PrebidHBData) {

    fun getKeywords(
        adUnit: AdUnit,
        userSex: String,
        userBirthdayTimestamp: Long,
        isTestMode: Boolean = false,
        fbToken: String? = null
    ): Observable<Map<String, String>> {

        if (prebidHBData.accountId.isEmpty()) {
            return Observable.error(PrebidException(ResultCode.INVALID_ACCOUNT_ID))
        }

        // Applied at call time, even if the returned Observable is never subscribed.
        PrebidMobile.setPbsDebug(isTestMode)

        val request = Observable.create(ObservableOnSubscribe<Map<String, String>> { emitter ->

            TargetingParams.setGender(
                when (userSex) {
                    "male" -> TargetingParams.GENDER.MALE
                    "female" -> TargetingParams.GENDER.FEMALE
                    else -> TargetingParams.GENDER.UNKNOWN
                }
            )

            // -1 marks an unknown birthday, and then any previously set year of birth is left in
            // place.
            if (userBirthdayTimestamp != -1L) {
                TargetingParams.setYearOfBirth(getYearOfBirthFromMills(userBirthdayTimestamp))
            }

            // The buyer id is set only when a token is given, so a null token keeps the previously
            // set value.
            fbToken?.also { TargetingParams.setBuyerId(it) }

            val keywordsMap = HashMap<String, String>()
            // fetchDemand fills keywordsMap in place, and the callback reads it after the fetch
            // finishes.
            adUnit.fetchDemand(keywordsMap) {
                if (it != ResultCode.SUCCESS) {
                    emitter.tryOnError(PrebidException(it))
                } else {
                    // A SUCCESS result with no keywords becomes a NO_BIDS error, so subscribers
                    // never receive an empty map.
                    if (keywordsMap.isEmpty()) {
                        emitter.tryOnError(PrebidException(ResultCode.NO_BIDS))
                    } else {
                        emitter.onNext(rewriteCacheKeywords(keywordsMap))
                        emitter.onComplete()
                    }
                }
            }
        })

        return LazyInitializationsController.INSTANCE
            .ensureSDK(LazyInitializationsController.InitializationSDK.PREBID, createBundle {
                set("co.`milavia`.bricks.ads.util.init.lazy.PrebidInitializer.ACCOUNT_ID", prebidHBData.accountId)
                set("co.`milavia`.bricks.ads.util.init.lazy.PrebidInitializer.STORE_ID", prebidHBData.storeId)
            })
            .concatMap { request }
    }

    private fun rewriteCacheKeywords(keywords: Map<String, String>): Map<String, String> {
        // The custom cache URL is used after its scheme is stripped, and it must be non-empty.
        // Every key starting with hb_cache_host, ignoring case, then gets that value, and every
        // hb_cache_path key gets "/". Other keys are copied unchanged. A null or empty URL returns
        // the input map itself.
        MiteZaParamsProxy.getPrebidCustomCacheUrl()?.stripHttpScheme()
            ?.takeIf(String::isNotEmpty)
            ?.also { host ->
                val result = mutableMapOf<String, String>()

                keywords.forEach {
                    result[it.key] = when {
                        it.key.startsWith("hb_cache_host", true) -> host
                        it.key.startsWith("hb_cache_path", true) -> "/"
                        else -> it.value
                    }
                }

                return result
            }

        return keywords
    }

    private fun String.stripHttpScheme() = when {
        startsWith("http://", true) -> substringAfter("http://")
        startsWith("https://", true) -> substringAfter("https://")
        else -> this
    }

    companion object

}

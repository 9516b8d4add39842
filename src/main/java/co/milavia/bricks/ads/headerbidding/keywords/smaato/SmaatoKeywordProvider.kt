package co.`milavia`.bricks.ads.headerbidding.keywords.smaato

import co.`milavia`.bricks.ads.headerbidding.providers.SmaatoException
import co.`milavia`.bricks.ads.util.SmaatoUtils
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import co.`milavia`.bricks.ads.util.init.lazy.SmaatoInitializer
import co.`milavia`.bricks.utils.bundle.createBundle
import com.smaato.sdk.banner.ad.BannerAdSize
import com.smaato.sdk.core.SmaatoSdk
import com.smaato.sdk.ub.UnifiedBidding
import io.reactivex.Observable
import java.util.Calendar

/**
 * Asks Smaato's unified bidding for a bid for an ad space, once the Smaato SDK is started with the
 * publisher id, telling it the user's sex and age: the bid's price (CPM) and the metadata the banner
 * request passes on. No bid fails the stream.
 */
class SmaatoKeywordProvider {

    enum class SmaatoAdSize(val bannerAdSize: BannerAdSize) {
        BANNER(BannerAdSize.XX_LARGE_320x50),
        MREC(BannerAdSize.MEDIUM_RECTANGLE_300x250)
    }

    data class SmaatoKeywordsData(val price: Double, val metadata: Map<String, Any>)

    fun getKeywords(
        publisherId: String,
        adSpaceId: String,
        adSize: SmaatoAdSize,
        userSex: String,
        userBirthdayTimestampMillis: Long
    ): Observable<SmaatoKeywordsData> {
        val request = Observable.create<SmaatoKeywordsData> { emitter ->
            SmaatoSdk.setGender(SmaatoUtils.getSmaatoGender(userSex))
            SmaatoSdk.setAge(ageOf(userBirthdayTimestampMillis))
            UnifiedBidding.prebidBanner(adSpaceId, adSize.bannerAdSize) { bid, error ->
                if (bid != null) {
                    emitter.onNext(SmaatoKeywordsData(bid.bidPrice, bid.metadata))
                    emitter.onComplete()
                } else {
                    emitter.tryOnError(SmaatoException(error?.errorMessage ?: "no bid"))
                }
            }
        }
        return LazyInitializationsController.INSTANCE
            .ensureSDK(LazyInitializationsController.InitializationSDK.SMAATO, createBundle {
                set(SmaatoInitializer.PUBLISHER_ID, publisherId)
            })
            .take(1)
            .concatMap { request }
    }

    /** Whole years since the birthday; null without one (-1). */
    private fun ageOf(birthdayTimestampMillis: Long): Int? {
        if (birthdayTimestampMillis == -1L) return null
        val birthday = Calendar.getInstance().apply { timeInMillis = birthdayTimestampMillis }
        val now = Calendar.getInstance()
        var age = now.get(Calendar.YEAR) - birthday.get(Calendar.YEAR)
        if (now.get(Calendar.MONTH) < birthday.get(Calendar.MONTH) ||
            (now.get(Calendar.MONTH) == birthday.get(Calendar.MONTH) &&
                now.get(Calendar.DAY_OF_MONTH) < birthday.get(Calendar.DAY_OF_MONTH))
        ) age--
        return age.takeIf { it >= 0 }
    }
}

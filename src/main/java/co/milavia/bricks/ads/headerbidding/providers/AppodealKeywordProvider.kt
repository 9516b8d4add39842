/*
 * Builds BidMachine targeting from the user's sex and birthday and applies it, together with the
 * test-mode flag, as global BidMachine settings. It then waits for the Appodeal SDK to be
 * initialized with the seller id and hands off to the subclass's getKeywordsInner, which receives
 * the same TargetingParams instance.
 */
package co.`milavia`.bricks.ads.headerbidding.providers

import android.content.Context
import co.`milavia`.bricks.ads.util.AppodealUtils
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import co.`milavia`.bricks.utils.bundle.createBundle
import io.bidmachine.BidMachine
import io.bidmachine.TargetingParams
import io.reactivex.Observable

abstract class AppodealKeywordProvider<T> {
    fun getKeywords(
        context: Context,
        sellerId: String,
        isTestModeEnabled: Boolean,
        userSex: String,
        userBirthdayTimestampMillis: Long,
        tiername: String
    ): Observable<T> {
        val targetingParams = TargetingParams()
        targetingParams.setGender(AppodealUtils.getGender(userSex))

        AppodealUtils.applyBirthday(userBirthdayTimestampMillis) { year -> targetingParams.setBirthdayYear(year) }

        BidMachine.setTargetingParams(targetingParams)
        BidMachine.setTestMode(isTestModeEnabled)

        // concatMap starts one subclass request for each emission of ensureSDK, so nothing is
        // requested before initialization succeeds.
        return LazyInitializationsController.INSTANCE
            .ensureSDK(LazyInitializationsController.InitializationSDK.APPODEAL, createBundle { set(".AppodealInitializer.SELLER_ID", sellerId) })
            .concatMap { getKeywordsInner(context, targetingParams, tiername) }
    }

    abstract fun getKeywordsInner(context: Context, targetingParams: TargetingParams, tiername: String): Observable<T>
}

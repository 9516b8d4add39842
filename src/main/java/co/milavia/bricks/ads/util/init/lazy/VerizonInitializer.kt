/*
 * Initializes the Verizon ads SDK and applies its privacy switches from the first GdprState. There
 * is no per-instance flag: whether setup is needed is asked of VASAds.isInitialized() on each run,
 * so every instance sees the SDK-wide state. Privacy is applied on every run before that check.
 * The initialize call itself runs on Schedulers.single().
 */
package co.`milavia`.bricks.ads.util.init.lazy

import android.app.Application
import android.os.Bundle
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.AdUtilsKt
import co.`milavia`.bricks.ads.util.VerizonUtils
import co.`milavia`.bricks.privacy.GdprState
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import co.`milavia`.bricks.utils.bundle.safeGet
import com.verizon.ads.VASAds
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class VerizonInitializer(
        private val application: Application,
        private val gdprObservable: Observable<GdprState>,
        private val siteId: String?,
        private val shouldIgnoreFail: Boolean = false) : Initializer {

    private fun createInitObservable(extras: Bundle): Observable<Any> {
        return if (VASAds.isInitialized()) {
            Observable.just(ACTION_PERFORMED)
        } else {
            // A non-empty constructor siteId wins; otherwise the extras value is used, with an
            // empty-string fallback after Assert.fail. For example, siteId "" with extras holding
            // "abc" gives "abc".
            val id = siteId.takeUnless { it.isNullOrEmpty() }
                    ?: extras.safeGet(SITE_ID) { Assert.fail("No site id"); "" }
            if (id.isNullOrEmpty()) {
                SoftAssert.fail("No site id")
                // With shouldIgnoreFail the run completes normally with ACTION_PERFORMED and skips
                // initialization; otherwise the chain fails with IllegalArgumentException.
                if (shouldIgnoreFail) {
                    Observable.just(ACTION_PERFORMED)
                } else {
                    Observable.error(IllegalArgumentException("site id is empty"))
                }
            } else {
                Observable.fromCallable { initSdk(this, id) }
                        .subscribeOn(Schedulers.single())
            }
        }
    }

    override fun runInitialization(extras: Bundle) =
            gdprObservable.take(1)
                    .doOnNext { applyPrivacy(this, it) }
                    .concatMap { chainInitialization(this, extras, it) }

    companion object {

        const val SITE_ID = "co.`milavia`.bricks.ads.util.init.lazy.VerizonInitializer.SITE_ID"

        private fun chainInitialization(verizon: VerizonInitializer, extras: Bundle, state: GdprState) =
                verizon.createInitObservable(extras)

        private fun initSdk(verizon: VerizonInitializer, siteId: String): Any {
            VASAds.initialize(verizon.application, siteId)
            return ACTION_PERFORMED
        }

        private fun applyPrivacy(verizon: VerizonInitializer, state: GdprState) {
            // One flag drives advertiser id, application id and location sharing. It is false only
            // when GDPR applies and targeting is not enabled.
            val appAllowsSharingLocation = !state.isApplicable || state.isTargetingInGdprEnabled
            VASAds.setShareAdvertiserIdEnabled(appAllowsSharingLocation)
            VASAds.setShareApplicationIdEnabled(appAllowsSharingLocation)
            VASAds.setLocationEnabled(appAllowsSharingLocation)
            // The data-privacy object combines the GDPR state with the IAB CCPA consent string
            // read through the application.
            VASAds.setDataPrivacy(VerizonUtils.makeDataPrivacy(state, AdUtilsKt.getIabCcpaConsentString(verizon.application)))

        }
    }
}

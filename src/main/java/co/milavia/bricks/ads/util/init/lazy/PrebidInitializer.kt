/*
 * Sets up the Prebid SDK once per instance and refreshes its privacy targeting on later runs.
 * runInitialization waits for the first GdprState from gdprObservable and hands it to
 * createInitObservable. Before setup has succeeded, that builds a main-thread observable running
 * configurePrebid; after the initialized flag is set, it only reapplies updatePrivacy. The flag is
 * flipped only at the end of configurePrebid, so a failed setup leaves later runs on the full
 * path. Account and store ids are read from the extras Bundle under the companion's keys.
 */
package co.`milavia`.bricks.ads.util.init.lazy

import android.app.Application
import android.os.Bundle
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.extras.threads.BricksExecutors
import co.`milavia`.bricks.privacy.GdprState
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import co.`milavia`.bricks.utils.bundle.safeGet
import com.miteza.util.MiteZaParamsProxy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.prebid.mobile.Host
import org.prebid.mobile.PrebidMobile
import org.prebid.mobile.TargetingParams

class PrebidInitializer(
        private val application: Application,
        private val gdprObservable: Observable<GdprState>,
        private val isUserAgentMatchFs: Boolean,
        private val isDebugEnabled: Boolean) : Initializer {

    /**
     * Set only by configurePrebid after every setter has run. It is read when the observable is
     * built, so two runs built before the first setup finishes both take the full path.
     */
    private var initialized = false

    private fun createInitObservable(extras: Bundle, gdprState: GdprState): Observable<Any> {
        // A missing store id goes through Assert.fail and falls back to an empty string. It is
        // read on both branches because updatePrivacy needs it.
        val storeId = extras.safeGet(STORE_ID_KEY) { Assert.fail("No STORE ID"); "" }
        return if (initialized) {
            // Already configured: privacy is reapplied synchronously on the thread delivering the
            // GDPR state, and the result is emitted at once.
            updatePrivacy(gdprState, storeId)
            Observable.just(ACTION_PERFORMED)
        } else {
            val accountId = extras.safeGet(ACCOUNT_ID) { Assert.fail("No ACCOUNT_ID"); "" }
            val useCustomHost = MiteZaParamsProxy.isCustomPrebidServerEnabled()
            // The custom host URL is written when the observable is built, before subscription,
            // even when useCustomHost is false; configurePrebid only chooses between Host.CUSTOM
            // and Host.APPNEXUS.
            Host.CUSTOM.hostUrl = MiteZaParamsProxy.getCustomPrebidServerUrl()
            // doOnError reports through SoftAssert but lets the error continue downstream.
            Observable.fromCallable { configurePrebid(accountId, useCustomHost, this, gdprState, storeId) }
                    .doOnError { reportInitFailure(it) }
                    .subscribeOn(AndroidSchedulers.mainThread())
        }
    }

    private fun updatePrivacy(gdprState: GdprState, storeId: String) {
        TargetingParams.setSubjectToGDPR(gdprState.isApplicable)
        val storeUrl = String.format("https://play.google.com/store/apps/details?id=%s", storeId)
        TargetingParams.setStoreUrl(storeUrl)

        if (gdprState.isConsentAvailable) {
            TargetingParams.setGDPRConsentString(gdprState.consentString)
        } else {
            TargetingParams.setGDPRConsentString(null)
        }

        PrebidMobile.setPbsDebug(isDebugEnabled)

        // Location may be shared unless GDPR applies without targeting consent
        val appAllowsSharingLocation = !gdprState.isApplicable || gdprState.isTargetingInGdprEnabled
        PrebidMobile.setShareGeoLocation(appAllowsSharingLocation)
    }

    override fun runInitialization(extras: Bundle) =
            gdprObservable.take(1).concatMap { chainInitialization(this, extras, it) }

    companion object {

        const val ACCOUNT_ID = "co.`milavia`.bricks.ads.util.init.lazy.PrebidInitializer.ACCOUNT_ID"
        const val STORE_ID_KEY = "co.`milavia`.bricks.ads.util.init.lazy.PrebidInitializer.STORE_ID"

        private fun chainInitialization(prebid: PrebidInitializer, extras: Bundle, gdprState: GdprState) =
                prebid.createInitObservable(extras, gdprState)

        private fun configurePrebid(accountId: String,
                                            useCustomHost: Boolean,
                                            prebid: PrebidInitializer,
                                            gdprState: GdprState,
                                            storeId: String): Any {
            PrebidMobile.setPrebidServerAccountId(accountId)
            PrebidMobile.setPrebidServerHost(if (useCustomHost) Host.CUSTOM else Host.APPNEXUS)
            PrebidMobile.setIsUserAgentMatchFs(prebid.isUserAgentMatchFs)
            PrebidMobile.setApplicationContext(prebid.application)
            PrebidMobile.setScheduledExecutorService(BricksExecutors.SCHEDULED_EXECUTOR_SERVICE)
            PrebidMobile.setUseCacheForReportingWithRenderingApi(true)

            // Privacy is applied after host and account setup, and the flag is set last, so an
            // exception in any step above leaves initialized false.
            prebid.updatePrivacy(gdprState, storeId)
            prebid.initialized = true
            return ACTION_PERFORMED
        }

        private fun reportInitFailure(e: Throwable) = SoftAssert.fail("Failed to init Prebid", e)

    }
}

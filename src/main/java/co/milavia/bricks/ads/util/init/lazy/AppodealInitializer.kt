/*
 * Starts BidMachine with a seller ID from the extras, after setting GDPR subject status and
 * consent from the first GdprState. runInitialization maps that state into the consent calls, then
 * concatMaps into an Observable. That Observable emits ACTION_PERFORMED at once if BidMachine is
 * already initialized. Otherwise it calls BidMachine.initialize and emits from the completion
 * callback. Errors on that path are reported through Assert.fail before reaching the subscriber.
 */
package co.`milavia`.bricks.ads.util.init.lazy

import android.app.Application
import android.os.Bundle
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.ads.headerbidding.providers.AppodealException
import co.`milavia`.bricks.privacy.GdprState
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import co.`milavia`.bricks.utils.bundle.safeGet
import io.bidmachine.BidMachine
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class AppodealInitializer(
    private val application: Application,
    private val gdprObservable: Observable<GdprState>
) : Initializer {

    companion object {
        const val SELLER_ID = ".AppodealInitializer.SELLER_ID"
    }

    override fun runInitialization(extras: Bundle): Observable<Any> {
        return gdprObservable
            .take(1)
            .map {
                // map is used for its side effect; the next step ignores the Unit it returns.
                applyGdprConsent(it)
            }
            .concatMap {
                initAfterConsent(extras)
            }
    }

    private fun initAfterConsent(extras: Bundle): Observable<Any> =
        createInitObservable(extras)
            .doOnError(::reportInitError)

    private fun applyGdprConsent(gdprState: GdprState) {
        BidMachine.setSubjectToGDPR(gdprState.isApplicable)
        BidMachine.setConsentConfig(
            gdprState.isConsentAvailable,
            if (gdprState.isConsentAvailable) gdprState.consentString else ""
        )
    }

    private fun reportInitError(e: Throwable) {
        Assert.fail(e)
    }

    private fun createInitObservable(extras: Bundle): Observable<Any> {
        return when {
            BidMachine.isInitialized() -> Observable.just(ACTION_PERFORMED)
            else -> Observable.create {
                initBidMachine(extras, it)
            }
        }
    }

    private fun initBidMachine(extras: Bundle, emitter: ObservableEmitter<Any>) {
        val sellerId = extras.safeGet(SELLER_ID, Bundle::getString)
        // Null and empty seller IDs both end the stream with AppodealException; tryOnError does
        // not deliver it if the subscriber has already disposed.
        when (sellerId.isNullOrEmpty()) {
            true -> emitter.tryOnError(AppodealException("sellerId is empty"))
            else -> {
                BidMachine.initialize(application, sellerId) {
                    // Logging is turned off inside the completion callback, after initialization,
                    // just before the value is emitted.
                    BidMachine.setLoggingEnabled(false)

                    emitter.onNext(ACTION_PERFORMED)
                    emitter.onComplete()
                }
            }
        }
    }
}

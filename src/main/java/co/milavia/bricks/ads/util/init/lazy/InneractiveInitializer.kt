package co.`milavia`.bricks.ads.util.init.lazy

import android.content.Context
import android.os.Bundle
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.privacy.GdprState
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener.FyberInitStatus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Starts the Inneractive (Fyber Marketplace) SDK with the app id the extras carry under [APP_ID],
 * after handing it the user's GDPR consent. The stream emits once the SDK reports it is ready, or
 * at once when it already is.
 */
class InneractiveInitializer(
    context: Context,
    private val gdprObservable: Observable<GdprState>
) : Initializer {

    private val context: Context = context.applicationContext ?: context

    companion object {
        /**
         * Bundle key under which the extras must carry the Inneractive app id.
         */
        const val APP_ID = "co.`milavia`.bricks.ads.util.init.lazy.InneractiveInitializer.APP_ID"
    }

    override fun runInitialization(extras: Bundle): Observable<Any> {
        return gdprObservable
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(::applyGdprValues)
            .concatMap { createInitialization(extras) }
    }

    private fun applyGdprValues(state: GdprState) {
        if (state.isApplicable) {
            InneractiveAdManager.setGdprConsent(state.isConsentAvailable && state.isTargetingInGdprEnabled)
            state.consentString?.let { InneractiveAdManager.setGdprConsentString(it) }
        } else {
            InneractiveAdManager.clearGdprConsentData()
        }
    }

    private fun createInitialization(extras: Bundle): Observable<Any> {
        if (InneractiveAdManager.wasInitialized()) {
            return Observable.just(ACTION_PERFORMED)
        }
        val appId = extras.getString(APP_ID)
        // A missing or empty id ends the stream with an error instead of initializing.
        if (!Assert.assertFalse("Inneractive APP ID is not provided", appId.isNullOrEmpty())) {
            return Observable.error(IllegalStateException("Inneractive APP ID is not provided"))
        }
        return Observable.create<Any> { emitter ->
            InneractiveAdManager.initialize(context, appId) { status ->
                if (status == FyberInitStatus.SUCCESSFULLY) {
                    emitter.onNext(ACTION_PERFORMED)
                    emitter.onComplete()
                } else {
                    emitter.tryOnError(IllegalStateException("Inneractive initialization failed: $status"))
                }
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
    }
}

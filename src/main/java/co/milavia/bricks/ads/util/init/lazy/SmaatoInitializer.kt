/*
 * Initializes the Smaato SDK at most once per instance, after writing IAB GDPR values for the
 * first GdprState. runInitialization takes one state from gdprObservable and passes it to
 * SmaatoUtils on every run. createInitObservable then either emits ACTION_PERFORMED at once or
 * runs initSdk on AdsSchedulers.io. initSdk sets the initialized flag once SmaatoSdk.init and the
 * GPS setting have returned.
 */
package co.`milavia`.bricks.ads.util.init.lazy

import android.app.Application
import android.os.Bundle
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.ads.util.SmaatoUtils
import co.`milavia`.bricks.privacy.GdprState
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.rx.threads.AdsSchedulers
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import co.`milavia`.bricks.utils.bundle.safeGet
import com.smaato.sdk.core.Config
import com.smaato.sdk.core.SmaatoSdk
import com.smaato.sdk.core.log.LogLevel
import io.reactivex.Observable

class SmaatoInitializer(
        private val application: Application,
        private val gdprObservable: Observable<GdprState>) : Initializer {

    private var initialized = false

    private fun createInitObservable(extras: Bundle): Observable<Any> {
        // The publisher id is read only while setup is still needed; a missing one goes through
        // Assert.fail with an empty-string fallback.
        return if (!initialized) {
            val publisherId = extras.safeGet(PUBLISHER_ID) { Assert.fail("No PUBLISHER_ID"); "" }
            return Observable.fromCallable { initSdk(this, publisherId) }.subscribeOn(AdsSchedulers.io)
        } else {
            Observable.just(ACTION_PERFORMED)
        }
    }

    override fun runInitialization(extras: Bundle) =
            gdprObservable.take(1)
                    .doOnNext { applyGdprValues(this, it) }
                    .concatMap { chainInitialization(this, extras, it) }

    companion object {

        const val PUBLISHER_ID = "co.`milavia`.bricks.ads.util.init.lazy.SmaatoInitializer.PUBLISHER_ID"

        private fun chainInitialization(smaato: SmaatoInitializer, extras: Bundle, state: GdprState) =
                smaato.createInitObservable(extras)

        private fun initSdk(smaato: SmaatoInitializer, publisherId: String): Any {
            // The log level is DEBUG, but logging is switched off in the same builder.
            val config = Config.builder()
                    .setLogLevel(LogLevel.DEBUG)
                    .enableLogging(false)
                    .build()
            SmaatoSdk.init(smaato.application, config, publisherId)
            SmaatoSdk.setGPSEnabled(true)
            // Set after init and the GPS call; an exception from either leaves it false, so the
            // next run tries again.
            smaato.initialized = true
            return ACTION_PERFORMED
        }

        private fun applyGdprValues(smaato: SmaatoInitializer, state: GdprState) {
            SmaatoUtils.setIABGDPRValues(smaato.application, state)
        }
    }
}

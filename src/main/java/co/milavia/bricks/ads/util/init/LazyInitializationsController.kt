/*
 * Starts third-party SDK initialization on demand and deduplicates it while it is in flight.
 * ensureSDK gets the SDK's initializer from the provider passed to init, wraps it in a shared
 * replaying stream, and keeps that stream in a synchronized map. Repeated calls get the same
 * stream until it terminates or loses all subscribers, after which the entry is dropped. Each
 * result is logged per SDK.
 */
package co.`milavia`.bricks.ads.util.init

import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.collection.ArrayMap
import io.reactivex.Notification
import io.reactivex.Observable
import java.util.Collections
import kotlin.jvm.JvmOverloads
import timber.log.Timber

open class LazyInitializationsController @VisibleForTesting constructor() {

    companion object {
        val INSTANCE = LazyInitializationsController()
    }

    /**
     * init must be called before ensureSDK, otherwise reading this lateinit property throws.
     */
    private lateinit var initProvider: InitializerProvider

    private var initialized = false
    private val processingInitializers = Collections.synchronizedMap(
            ArrayMap<InitializationSDK, Observable<Any>>()
    )

    enum class InitializationSDK {
        VERIZON,
        AMAZON,
        PREBID,
        GOOGLE,
        SMAATO,
        FACEBOOK,
        FACEBOOK_BIDDING,
        INMOBI,
        INNERACTIVE,
        APPODEAL,
        YANDEX,
        MY_TARGET,
        APPLOVIN
    }

    @JvmOverloads
    @Synchronized
    fun ensureSDK(sdk: InitializationSDK, initExtras: Bundle = Bundle.EMPTY): Observable<Any> {
        val processingInit = processingInitializers[sdk]
        if (processingInit == null) {
            // replay(1).refCount() lets late subscribers receive the last emission and disposes
            // upstream when the subscriber count drops to zero. doFinally then removes the map
            // entry, so the next call starts a fresh initialization.
            val obs = initProvider.getInitializer(sdk)
                    .runInitialization(initExtras)
                    .doFinally { processingInitializers.remove(sdk) }
                    .doOnEach { logInitResult(sdk, it) }
                    .replay(1)
                    .refCount()

            // Nothing runs until someone subscribes, because the stored stream is cold until its
            // first subscriber connects it.
            processingInitializers[sdk] = obs
            return obs
        } else {
            Timber.tag("AdsTagGeneral").i("Init not needed. sdk=$sdk")
            return processingInit
        }
    }

    fun init(initProvider: InitializerProvider) {
        this.initProvider = initProvider
        initialized = true
    }

    val isInitialized get() = initialized
}

/**
 * Completion without an item logs nothing; only an emitted item or an error is logged.
 */
private fun logInitResult(sdk: LazyInitializationsController.InitializationSDK, notification: Notification<Any>) {
    if (notification.isOnNext) {
        Timber.tag("AdsTagGeneral").i("Lazy init done. sdk=$sdk")
    } else if (notification.isOnError) {
        Timber.tag("AdsTagGeneral").i(notification.error, "Lazy init failed. sdk=$sdk")
    }
}

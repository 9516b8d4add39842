package co.`milavia`.bricks.ads.util.init.lazy

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import co.`milavia`.bricks.ads.AdapterStatus
import co.`milavia`.bricks.ads.AdmobAdapterStatusTracker
import co.`milavia`.bricks.ads.SdkInitializationTimeTracker
import co.`milavia`.bricks.ads.SdkInitializationsTime
import co.`milavia`.bricks.privacy.GdprState
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import io.reactivex.Observable
import timber.log.Timber

/**
 * Starts the Google Mobile Ads SDK (AdMob and its mediation adapters). The stream emits once the
 * SDK reports its adapters ready, after their states and the start-up time have been tracked.
 * Consent reaches the SDK through the IAB strings it reads itself; the first [gdprState] is only
 * logged, and the SDK starts once it is known.
 * With [fixGoogleInitialization] the SDK is started once per initializer and every later run
 * replays that outcome; without it each run starts it again.
 */
class GoogleInitializer(
    context: Context,
    private val gdprState: Observable<GdprState>,
    private val testDeviceIds: List<String>?,
    private val fixGoogleInitialization: Boolean,
    private val adapterStatusTracker: AdmobAdapterStatusTracker?,
    private val sdkInitializationTimeTracker: SdkInitializationTimeTracker?
) : Initializer {

    private val context: Context = context.applicationContext ?: context

    private val sharedInitialization: Observable<Any> by lazy {
        createInitialization().replay(1).autoConnect()
    }

    override fun runInitialization(extras: Bundle): Observable<Any> =
        if (fixGoogleInitialization) sharedInitialization else createInitialization()

    private fun createInitialization(): Observable<Any> = gdprState.take(1).concatMap { state ->
        startSdk(state)
    }

    private fun startSdk(state: GdprState): Observable<Any> = Observable.create { emitter ->
        Timber.tag(TAG).d("google init start, gdpr applicable = ${state.isApplicable}")
        testDeviceIds?.let {
            MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(it).build())
        }
        val startMillis = SystemClock.elapsedRealtime()
        MobileAds.initialize(context) { status ->
            val adapters = status.adapterStatusMap.map { (name, adapter) ->
                AdapterStatus.Adapter(
                    name,
                    adapter.initializationState.name,
                    adapter.description,
                    adapter.latency
                )
            }
            adapterStatusTracker?.trackAdapterStatus(AdapterStatus(SDK_NAME, adapters))
            sdkInitializationTimeTracker?.trackInitializationTime(
                SdkInitializationsTime(SDK_NAME, SystemClock.elapsedRealtime() - startMillis)
            )
            emitter.onNext(ACTION_PERFORMED)
            emitter.onComplete()
        }
    }

    private companion object {
        const val TAG = "GoogleInitializer"
        const val SDK_NAME = "google"
    }
}

/*
 * Starts the AppLovin SDK with "max" as mediation provider, then sets its privacy flags from the
 * first GDPR state. runInitialization takes one GdprState and concatMaps it into an Observable.
 * That Observable resolves the SDK key and gets the SDK instance. It then either emits
 * ACTION_PERFORMED at once, if the SDK is already initialized, or calls initializeSdk and emits
 * from its callback. A disabled SDK ends the stream with MaxSdkDisabledException instead of a
 * value.
 */
package co.`milavia`.bricks.ads.util.init.global

import android.app.Application
import android.os.Bundle
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.privacy.GdprState
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import co.`milavia`.bricks.utils.bundle.safeGet
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkSettings
import com.max.mobileads.errors.MaxSdkDisabledException
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import timber.log.Timber

/**
 * Extras key for the SDK key, also exposed through MaxInitializer.SDK_KEY.
 */
private const val SDK_KEY_PROPERTY = "co.milavia.bricks.ads.util.init.global.SDK_KEY"

class MaxInitializer(
    private val application: Application,
    private val gdprObservable: Observable<GdprState>,
    private val sdkKey: String? = null
) : Initializer {

    /**
     * Because of take(1), later GDPR changes neither re-run init nor re-apply the privacy flags.
     */
    override fun runInitialization(extras: Bundle): Observable<Any> =
        gdprObservable.take(1)
            .concatMap { gdprState -> initWithGdprState(extras, gdprState) }

    private fun initWithGdprState(extras: Bundle, gdprState: GdprState): Observable<Any> {
        return createSdkObservable(extras, gdprState, application)
    }

    private fun createSdkObservable(
        extras: Bundle,
        gdprState: GdprState,
        application: Application
    ): Observable<Any> {
        // The constructor key wins; otherwise it is read from the extras
        val key = when {
            // An empty constructor key counts as absent, so "" falls through to the extras lookup.
            sdkKey.isNullOrEmpty().not() -> sdkKey
            else -> extras.safeGet(SDK_KEY_PROPERTY, Bundle::getString)
        }
        val sdk = AppLovinSdk.getInstance(key, AppLovinSdkSettings(application), application)
            .apply { setMediationProvider("max") }

        // On the already-initialized path, applyPrivacySettings is skipped, so the flags are set
        // only on the run that initializes the SDK.
        return if (sdk.isInitialized) {
            Observable.just(ACTION_PERFORMED)
        } else {
            Observable.create<Any> { emitter ->
                startSdkInit(sdk, gdprState, application, emitter)
            }
        }
    }

    private fun startSdkInit(
        sdk: AppLovinSdk,
        gdprState: GdprState,
        application: Application,
        emitter: ObservableEmitter<Any>
    ) {
        sdk.initializeSdk { configuration ->
            onSdkConfigured(sdk, gdprState, application, emitter, configuration)
        }
    }

    private fun onSdkConfigured(
        sdk: AppLovinSdk,
        gdprState: GdprState,
        application: Application,
        emitter: ObservableEmitter<Any>,
        configuration: AppLovinSdkConfiguration
    ) {
        // Privacy flags are applied only once the SDK reports enabled, and before the value is
        // emitted.
        if (sdk.isEnabled) {
            applyPrivacySettings(gdprState, application)

            emitter.onNext(ACTION_PERFORMED)
            emitter.onComplete()
        } else {
            val error = MaxSdkDisabledException
            SoftAssert.fail(error)
            emitter.tryOnError(error)
        }
    }

    private fun applyPrivacySettings(gdprState: GdprState, application: Application) {
        // Either GDPR consent or LGPD acceptance counts as consent: consent false with LGPD true
        // gives setHasUserConsent(true).
        val consentProvided = gdprState.isConsentAvailable || gdprState.isLgpdAccepted

        Timber.d("PrivacyState set consent $consentProvided gdprState - ${gdprState.isConsentAvailable}, lgpd state - ${gdprState.isLgpdAccepted}, ccpa state - ${gdprState.isCcpaAccepted}")

        AppLovinPrivacySettings.setHasUserConsent(consentProvided, application)
        // Do-not-sell is the inverse of CCPA acceptance, so isCcpaAccepted false sets doNotSell
        // true.
        AppLovinPrivacySettings.setDoNotSell(!gdprState.isCcpaAccepted, application)
    }

    companion object {
        val SDK_KEY: String
            get() = SDK_KEY_PROPERTY
    }
}

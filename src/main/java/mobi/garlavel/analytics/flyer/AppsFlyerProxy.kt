/*
 * Wraps the AppsFlyer SDK in a singleton that queues events until the SDK is initialized and then
 * replays them in order. `initialize` builds the library through the factory with the internal
 * conversion listener, starts it with the key from `secretKeeper`, and then flushes the queue.
 * When the start request succeeds or fails, the request listener reports the outcome to analytics
 * and starts both timers. Each conversion or attribution callback stops its own timer and passes a
 * response with the elapsed time to the registered `AppsFlyerProxyConversionListener`. The proxy
 * counts as initialized only when both `appsFlyerLib` and `applicationContext` are set.
 */
package mobi.garlavel.analytics.flyer

import android.app.Application
import android.content.Context
import android.os.UserManager
import androidx.annotation.VisibleForTesting
import app.keys.OkAuthConfig
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import java.util.LinkedList
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.flyer.analytics.AppsFlyerProxyAnalytics
import mobi.garlavel.analytics.flyer.data.AppOpenAttributionResponse
import mobi.garlavel.analytics.flyer.data.AppsFlyerRequestError
import mobi.garlavel.analytics.flyer.data.ConversionDataResponse
import mobi.garlavel.common.extensions.isAdmin
import mobi.garlavel.util.Timer
import timber.log.Timber

/**
 * A proxy for interaction with AppsFlyer SDK.
 * Events are collected while SDK is not initialized.
 */
@Singleton
class AppsFlyerProxy @Inject constructor(
    private val analytics: AppsFlyerProxyAnalytics,
    private val secretKeeper: OkAuthConfig,
    private val conversionDataRequestTimer: Timer,
    private val appOpenAttributionRequestTimer: Timer,
    private val appsFlyerFactory: AppsFlyerFactory,
    private val userManager: UserManager
) {

    /**
     * Holds event name and values pairs in arrival order. It is filled only by `trackEvent` before
     * initialization and emptied by `flushPendingEvents`.
     */
    private val pendingEvents: LinkedList<Pair<String, Map<String, Any>?>> = LinkedList()
    /**
     * This field and `appsFlyerLib` are set together in `initialize`, and no code here clears
     * them, so once initialized the proxy stays initialized.
     */
    private var applicationContext: Context? = null
    /**
     * Only one listener is held at a time. While it is null, conversion and attribution responses
     * are dropped and are not replayed later.
     */
    private var conversionListener: AppsFlyerProxyConversionListener? = null
    private var appsFlyerLib: AppsFlyerLib? = null

    /**
     * Both outcomes start the timers, so the conversion and attribution wait is still measured
     * after a failed start.
     */
    private val appsFlyerTrackingRequestListener = object : AppsFlyerRequestListener {
        override fun onSuccess() {
            analytics.successfullyLaunchedAppsFlyer()
            startAttributionTimers()
        }

        override fun onError(appsFlyerErrorCode: Int, errorMessage: String) {
            // Codes that `createByCode` does not recognise become null, and analytics receives
            // that null.
            analytics.failedToLaunchAppsFlyer(AppsFlyerRequestError.createByCode(appsFlyerErrorCode))
            startAttributionTimers()
        }

        private fun startAttributionTimers() {
            conversionDataRequestTimer.start()
            appOpenAttributionRequestTimer.start()
        }
    }

    private val defaultConversionDataListener = object : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(installConversionData: MutableMap<String, Any>?) {
            // The timer is stopped before `getTime` is read, so the time in the response covers
            // only the wait up to this callback.
            conversionDataRequestTimer.stop()
            analytics.conversionDataReceived()
            conversionListener?.onConversionDataResponse(
                ConversionDataResponse(
                    true,
                    conversionDataRequestTimer.getTime(),
                    installConversionData
                )
            )
        }

        override fun onConversionDataFail(errorMessage: String?) {
            conversionDataRequestTimer.stop()
            analytics.failedToReceiveConversionData()
            conversionListener?.onConversionDataResponse(
                ConversionDataResponse(
                    false,
                    conversionDataRequestTimer.getTime(),
                    null,
                    errorMessage
                )
            )
        }

        // Mirrors the conversion callbacks but uses the separate app-open timer and
        // `onAppOpenAttributionResponse`.
        override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
            appOpenAttributionRequestTimer.stop()
            analytics.appOpenAttributionReceived()
            conversionListener?.onAppOpenAttributionResponse(
                AppOpenAttributionResponse(
                    true,
                    appOpenAttributionRequestTimer.getTime(),
                    attributionData
                )
            )
        }

        override fun onAttributionFailure(errorMessage: String?) {
            appOpenAttributionRequestTimer.stop()
            analytics.attributionFailed()
            conversionListener?.onAppOpenAttributionResponse(
                AppOpenAttributionResponse(
                    false,
                    appOpenAttributionRequestTimer.getTime(),
                    null,
                    errorMessage
                )
            )
        }
    }

    /**
     * Returns the same instance that `initialize` passes to the factory, so tests can fire SDK
     * callbacks directly.
     */
    @VisibleForTesting
    fun getAppsFlyerConversionListener(): AppsFlyerConversionListener {
        return defaultConversionDataListener
    }

    @VisibleForTesting
    fun wasInit(): Boolean {
        return isInitialized()
    }

    private fun logInitialized() {
        Timber.tag("AppInit").d("Appsflyer initialized")
    }

    /**
     * Must run only after both fields are set, so that `trackEvent` logs each event instead of
     * queuing it again into the list being iterated. The lock `initialize` already holds is
     * re-entered by `trackEvent`.
     */
    private fun flushPendingEvents() {
        pendingEvents.forEach { trackEvent(it.first, it.second) }
        pendingEvents.clear()
    }

    @Synchronized
    fun initialize(application: Application) {
        // A repeated call does nothing. When `isAdmin` is false nothing is set, so events keep
        // queuing and listener registration stays ignored.
        if (isInitialized() || !userManager.isAdmin) {
            return
        }
        applicationContext = application
        // The conversion listener is handed over at creation, before `start`, so every SDK
        // callback goes through `defaultConversionDataListener`.
        appsFlyerLib = appsFlyerFactory.createAppsFlyer(defaultConversionDataListener)
        appsFlyerLib?.start(application, secretKeeper.secret, appsFlyerTrackingRequestListener)
        flushPendingEvents()
        logInitialized()
    }

    /**
     * Calls made before initialization are dropped, not remembered. A null argument leaves the
     * current listener in place, so use `unregisterConversionListener` to clear it.
     */
    fun registerConversionListener(conversionDataListener: AppsFlyerProxyConversionListener?) {
        if (!isInitialized()) {
            return
        }
        conversionDataListener?.let {
            conversionListener = it
        }
    }

    @Synchronized
    fun trackEvent(eventName: String, eventValues: Map<String, Any>?) {
        if (!isInitialized()) {
            pendingEvents.add(Pair(eventName, eventValues))
            return
        }
        // `isInitialized` has just confirmed that `applicationContext` is non-null, so the `!!`
        // cannot throw here.
        appsFlyerLib?.logEvent(applicationContext!!, eventName, eventValues)
    }

    fun unregisterConversionListener() {
        if (!isInitialized()) {
            return
        }
        conversionListener = null
    }

    private fun isInitialized(): Boolean {
        return appsFlyerLib != null && applicationContext != null
    }
}

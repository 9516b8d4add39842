/*
 * Receives AppsFlyer conversion and app-open attribution callbacks through the listener that
 * deliverPackage registers, and turns them into two replaying streams: deep-link intents and
 * installation results. Conversion data is sent to the app server at most once per install, as
 * recorded by the "pref.appflyer.stat.sent" preference, through a delayed, retrying Rx chain.
 * Success persists that flag and emits DataIsSentToAppServer; a blocked attempt emits
 * FailedToSendDataToAppServer. Invite installs store referrer fields in the repository instead of
 * emitting a deep link. Send state lives in plain fields shared by the listener and the Rx
 * callbacks.
 */
package mobi.garlavel.analytics.flyer

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.analytics.flyer.data.AppOpenAttributionResponse
import mobi.garlavel.analytics.flyer.data.AppsFlyerConversionAttrs
import mobi.garlavel.analytics.flyer.data.AppsFlyerResult
import mobi.garlavel.analytics.flyer.data.ConversionDataResponse
import mobi.garlavel.analytics.flyer.repository.AppsFlyerConversionAttrsRepository
import mobi.garlavel.analytics.logs.LogsFacade
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.rest.retrofit.RestResponse

class AppsFlyerConversionCarrier @Inject constructor(
    private val proxy: AppsFlyerProxy,
    private val logsFacade: LogsFacade,
    private val prefs: Prefs,
    private val attrsRepository: AppsFlyerConversionAttrsRepository
) {

    /**
     * A BehaviorSubject replays the latest deep link, so an observer that subscribes after the
     * callback still receives it.
     */
    private val deeplinkSubject: BehaviorSubject<Intent> = BehaviorSubject.create()
    private val deeplinkObservable: Observable<Intent> = deeplinkSubject
    /**
     * Carries both ACTION_PERFORMED and AppsFlyerResult values, so one conversion can produce two
     * emissions: first the action, later the send outcome.
     */
    private val installationSubject = BehaviorSubject.create<Any>()
    private val installationObservable: Observable<Any> = installationSubject

    /**
     * Set by the first sendDataToAppServer call and never cleared, so later payloads to this
     * instance are ignored.
     */
    private var conversionAttrs: AppsFlyerConversionAttrs? = null
    /**
     * Read once at construction; saveStatSent keeps this field and the preference in step.
     */
    private var statSent: Boolean = prefs.getBoolean("pref.appflyer.stat.sent", false)
    /**
     * Incremented on every read of isRetryLimitReached, not only when a request is made.
     */
    private var attemptCount = 0
    /**
     * True from the start of a send until its success or failure callback, which blocks a second
     * concurrent send.
     */
    private var isSending = false

    val onDeeplinkHandledObservable: Observable<Intent>
        get() = deeplinkObservable

    val onInstallationAttributionObservable: Observable<Any>
        get() = installationObservable

    private inner class ConversionListener : AppsFlyerProxyConversionListener {

        override fun onConversionDataResponse(conversionDataResponse: ConversionDataResponse) {
            if (conversionDataResponse.isSuccessful) {
                handleConversionData(conversionDataResponse.conversionData, conversionDataResponse.tookMs)
            } else {
                handleConversionError(conversionDataResponse.errorMessage)
            }
        }

        override fun onAppOpenAttributionResponse(appOpenAttributionResponse: AppOpenAttributionResponse) {
            if (appOpenAttributionResponse.isSuccessful) {
                handleAttributionValues(appOpenAttributionResponse.values)
            } else {
                handleAttributionError(appOpenAttributionResponse.errorMessage)
            }
        }

        /**
         * Only the deep-link field is used; attribution values never emit on the installation
         * stream.
         */
        private fun handleAttributionValues(values: Map<String, String>?) {
            if (values.isNullOrEmpty()) {
                return
            }
            val attrs = AppsFlyerConversionAttrs.init(values)
            if (!TextUtils.isEmpty(attrs.afDeeplink)) {
                val intent = Intent()
                intent.data = Uri.parse(attrs.afDeeplink)
                deeplinkSubject.onNext(intent)
            }
        }

        private fun handleAttributionError(errorMessage: String?) {
            SoftAssert.fail("AppsFlyer onAttributionFailure: $errorMessage")
            logsFacade.trackAppsflyerGetInviteError(errorMessage)
        }

        private fun handleConversionError(errorMessage: String?) {
            SoftAssert.fail("AppsFlyer onConversationDataFail: $errorMessage")
            logsFacade.trackAppsflyerGetInviteError(errorMessage)
        }

        private fun handleConversionData(conversionData: Map<String, Any>?, takenMsToReceiveConversionData: Long) {
            // Null or empty data, or a stat already sent, still emits ACTION_PERFORMED so
            // installation observers get a value. A blank afStatus returns early and emits nothing
            // on either stream.
            if (!statSent && conversionData != null && conversionData.isNotEmpty()) {
                val attrs = AppsFlyerConversionAttrs.init(conversionData)
                if (attrs.afStatus.isNullOrBlank()) {
                    SoftAssert.fail("AppsFlyerData.afStatus is isNullOrBlank")
                    return
                }

                // The send starts before the invite branch runs, and its result arrives
                // asynchronously as a later installation emission.
                sendDataToAppServer(attrs, takenMsToReceiveConversionData)

                // Invite installs persist the referrer fields and deep link instead of emitting
                // the deep link right away.
                if ("af_app_invites" == attrs.afMediaSource) {
                    attrsRepository.saveAfReferrerName(attrs.afReferrerName)
                    attrsRepository.saveAfReferrerUid(attrs.afReferrerUid)
                    attrsRepository.saveAfReferrerImageUrl(attrs.afReferrerImageUrl)
                    attrsRepository.saveAfDeeplink(attrs.afDeeplink)
                    installationSubject.onNext(ACTION_PERFORMED)
                } else {
                    if (!TextUtils.isEmpty(attrs.afDeeplink)) {
                        val intent = Intent()
                        intent.data = Uri.parse(attrs.afDeeplink)
                        deeplinkSubject.onNext(intent)
                    }
                    installationSubject.onNext(ACTION_PERFORMED)
                }
            } else {
                installationSubject.onNext(ACTION_PERFORMED)
            }
        }
    }

    /**
     * The conversionAttrs guard lets only the first payload start the chain; retries call
     * sendWithDelay directly and bypass it.
     */
    fun sendDataToAppServer(appsFlyerConversionData: AppsFlyerConversionAttrs, takenMsToReceiveConversionData: Long) {
        if (conversionAttrs != null) return
        conversionAttrs = appsFlyerConversionData
        sendWithDelay(appsFlyerConversionData, takenMsToReceiveConversionData)
    }

    fun deliverPackage() = proxy.registerConversionListener(ConversionListener())

    private fun saveStatSent(value: Boolean) {
        prefs.putBoolean("pref.appflyer.stat.sent", value)
        statSent = value
    }

    private fun sendWithDelay(
        appsFlyerConversionData: AppsFlyerConversionAttrs,
        takenMsToReceiveConversionData: Long,
        delay: Long = 0,
        ex: Throwable? = null
    ) {
        // isSendBlocked checks statSent first, so the attempt counter only advances when the stat
        // is unsent. Trace: the first call moves the counter from 0 to 1, and failure retries move
        // it to 2 and 3. The fourth check sees 3 >= 3, so three requests are made before a failure
        // is emitted.
        if (isSendBlocked) {
            // Any block, including a send still in flight, reports failure with the original
            // elapsed milliseconds.
            installationSubject.onNext(AppsFlyerResult.FailedToSendDataToAppServer(takenMsToReceiveConversionData))
            // ex is null on the first call, so only a block reached through a retry soft-asserts,
            // using the last network error.
            ex?.let { SoftAssert.fail(it) }
            return
        }

        if (appsFlyerConversionData.afStatus.isNullOrBlank()) {
            SoftAssert.fail("AppsFlyerData.afStatus is isNullOrBlank")
            return
        }

        this.isSending = true

        // The delay is 0 on the first attempt and SECOND_MS on retries; the delay and request run
        // on io and the results are handled on the main thread.
        Single.just(appsFlyerConversionData)
            .delay(delay, TimeUnit.MILLISECONDS)
            .flatMap(this::sendStats)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { success -> onSendSuccess(appsFlyerConversionData, takenMsToReceiveConversionData, success) },
                { exception -> onSendFailure(appsFlyerConversionData, takenMsToReceiveConversionData, exception) }
            )
    }

    /**
     * Any response the Single emits counts as success; onSendSuccess does not inspect it.
     */
    private fun sendStats(attrs: AppsFlyerConversionAttrs) =
        GarlaVelRestRequest.Stats.sendAppsFlyerStats(attrs).subscribeOn(Schedulers.io())

    private fun onSendSuccess(
        appsFlyerConversionData: AppsFlyerConversionAttrs,
        takenMsToReceiveConversionData: Long,
        success: RestResponse<Void>
    ) {
        this.isSending = false
        // Persisting true makes later carrier instances skip sending through statSent.
        saveStatSent(true)
        installationSubject.onNext(
            AppsFlyerResult.DataIsSentToAppServer(
                appsFlyerConversionData,
                takenMsToReceiveConversionData
            )
        )
    }

    private fun onSendFailure(
        appsFlyerConversionData: AppsFlyerConversionAttrs,
        takenMsToReceiveConversionData: Long,
        exception: Throwable
    ) {
        // isSending must be cleared before the retry, otherwise isSendBlocked would stop it at
        // once.
        this.isSending = false
        sendWithDelay(
            appsFlyerConversionData,
            takenMsToReceiveConversionData,
            SECOND_MS,
            exception
        )
    }

    private val isSendBlocked: Boolean
        get() = statSent || isRetryLimitReached || isSending

    // every check counts as one attempt
    private val isRetryLimitReached: Boolean
        get() = attemptCount++ >= MAX_RETRY_COUNT

    companion object {
        /**
         * Compared against a counter read once per sendWithDelay call, this allows three requests
         * in total.
         */
        private const val MAX_RETRY_COUNT = 3
        private const val SECOND_MS = 1000L
    }
}

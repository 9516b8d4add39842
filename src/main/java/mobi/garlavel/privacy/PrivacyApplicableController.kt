/*
 * Turns two signals, REST readiness and the latest cache-allowed flag, into one shared stream of
 * privacy statuses. Callers push the flag through getPrivacyStatus and the app calls
 * onRestIsReady. combineLatest emits nothing until both subjects have a value; after that, each
 * new combination runs requestPrivacyStatus through flatMap. requestPrivacyStatus keeps its built
 * request chain in cachedPrivacyStatus until doFinally clears it, and wraps the chain with backend
 * and GDPR analytics timers. resetPrivacyStatusCache separately clears the HTTP cache.
 */
package mobi.garlavel.privacy

import io.reactivex.Completable
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import java.io.IOException
import java.util.concurrent.TimeUnit

import mobi.garlavel.analytics.time.TimeGapType
import mobi.garlavel.analytics.time.TimeToStartController
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.privacy.util.PrivacyHttpCacheUtil
import mobi.garlavel.rest.gdpr.PrivacyStatus
import mobi.garlavel.rest.retrofit.GarlaVelPrivacyRequest
import mobi.garlavel.rest.retrofit.RestResponse

import retrofit2.Response

/**
 * Makes the privacy status request shared by many components, parameterized by
 * whether the HTTP cache may be used.
 */
@JvmSuppressWildcards
class PrivacyApplicableController {

    /**
     * BehaviorSubjects keep their latest value, so a subscriber arriving after onNext still
     * receives it, and combineLatest can pair an old signal with a new one.
     */
    private val restReadySubject: Subject<Unit> = BehaviorSubject.create()
    private val cacheAllowedSubject: Subject<Boolean> = BehaviorSubject.create()
    /**
     * share() gives all callers of getPrivacyStatus one upstream subscription, so a flag pushed by
     * one caller starts a fetch whose result reaches every subscriber.
     */
    private val performRequestObservable: Observable<PrivacyStatus> = Observable
        .combineLatest(listOf(restReadySubject, cacheAllowedSubject), ::combineCacheFlags)
        .flatMap { fetchPrivacyStatus(this, it) }
        .share()

    /**
     * Holds the chain built by the first call; while it is set, later calls get it back and their
     * isCacheAllowed argument is not used.
     */
    private var cachedPrivacyStatus: Observable<PrivacyStatus>? = null

    private fun applyTimeout(observable: Observable<Response<RestResponse<PrivacyStatus>>>) {
        if (ConfigProvider.getCurrentConfig().isNeedAddPrivacyTimeout) {
            observable.timeout(
                PRIVACY_STATUS_TIMEOUT_SECONDS,
                TimeUnit.SECONDS
            )
        }
    }

    /**
     * Performs the request only once while it is in flight; subsequent calls reuse the
     * cached observable until it finishes.
     */
    private fun requestPrivacyStatus(isCacheAllowed: Boolean): Observable<PrivacyStatus> {
        if (cachedPrivacyStatus == null) {
            cachedPrivacyStatus = GarlaVelPrivacyRequest.Privacy.getPrivacyStatus(isCacheAllowed)
                .apply { applyTimeout(this) }
                .doOnEach(::stopBackendPrivacyTimer)
                .map(::extractPrivacyStatus)
                .doOnSubscribe(::startPrivacyTimers)
                .doFinally {
                    // Runs on completion, error or disposal and clears the field, so a later call
                    // builds a fresh chain with its own cache flag.
                    finishRequest(this)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
        return cachedPrivacyStatus!!
    }

    /**
     * Emits [isCacheAllowed] to trigger the shared request and returns its observable.
     *
     * @return a privacy status.
     */
    fun getPrivacyStatus(isCacheAllowed: Boolean) = performRequestObservable
        .apply { cacheAllowedSubject.onNext(isCacheAllowed) }

    /**
     * Must be called at least once before any status is emitted, because combineLatest waits for
     * this subject; each further call re-emits with the last flag and runs another fetch.
     */
    fun onRestIsReady() {
        restReadySubject.onNext(Unit)
    }

    /**
     * Removes a cached [PrivacyStatus].
     */
    fun resetPrivacyStatusCache(): Completable {
        // The HTTP cache is cleared only when the Completable is subscribed; an IOException from
        // clearHttpCache reaches the subscriber as onError.
        return Completable.fromAction {
            clearHttpCache()
        }
    }

    private companion object {
        @Deprecated("Timeout wasn't stabilized, so it's better to keep it temporarily disabled.")
        const val PRIVACY_STATUS_TIMEOUT_SECONDS = 5L

        /**
         * Receives the latest values of both subjects; the Unit from restReadySubject is dropped,
         * so the result is just the cache flag, e.g. [Unit, false] gives false.
         */
        private fun combineCacheFlags(values: Array<Any>): Boolean {
            return values
                .mapNotNull { it as? Boolean }
                .all { allowed -> allowed }
        }

        private fun fetchPrivacyStatus(
            controller: PrivacyApplicableController,
            isCacheAllowed: Boolean
        ) = controller.requestPrivacyStatus(isCacheAllowed)

        /**
         * doOnEach also sees error and completion notifications, whose value is null.
         * networkResponse is null when OkHttp served the response only from its cache, so the
         * backend timer stops only on a response that reached the network.
         */
        private fun stopBackendPrivacyTimer(notification: Notification<Response<RestResponse<PrivacyStatus>>>) {
            val response = notification.value
            val isActual = response?.raw()?.networkResponse != null
            val type = TimeGapType.BACKEND_PRIVACY
            if (TimeToStartController.isStarted(type) && isActual) {
                TimeToStartController.stop(type)
            }
        }

        /**
         * A response without a body, such as one with an error status, falls back to the data of a
         * newly built RestResponse.
         */
        private fun extractPrivacyStatus(response: Response<RestResponse<PrivacyStatus>>): PrivacyStatus {
            return (response.body() ?: RestResponse<PrivacyStatus>()).data
        }

        /**
         * Runs when the chain is subscribed; only stopped timers are started, so a timer that is
         * already running is left untouched.
         */
        private fun startPrivacyTimers(disposable: Disposable) {
            val backendType = TimeGapType.BACKEND_PRIVACY
            if (TimeToStartController.isStopped(backendType)) {
                TimeToStartController.start(backendType)
            }
            val gdprType = TimeGapType.GDPR
            if (TimeToStartController.isStopped(gdprType)) {
                TimeToStartController.start(gdprType)
            }
        }

        /**
         * The GDPR gap ends on any termination, unlike the backend gap, which needs an actual
         * network response.
         */
        private fun finishRequest(controller: PrivacyApplicableController) {
            val gdprTimeToStart = TimeGapType.GDPR
            if (TimeToStartController.isStarted(gdprTimeToStart)) {
                TimeToStartController.stop(gdprTimeToStart)
            }
            controller.cachedPrivacyStatus = null
        }

        @Throws(IOException::class)
        private fun clearHttpCache() {
            PrivacyHttpCacheUtil.resetPrivacyStatusCache()
        }
    }
}

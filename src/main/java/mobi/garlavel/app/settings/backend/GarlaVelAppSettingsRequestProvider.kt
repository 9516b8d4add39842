/*
 * Fetches the raw app settings text from the backend once and shares that result among consumers
 * until they have all finished. It also times the request for start-up analytics.
 * requestAppSettings builds the chain only when no request is live: the response becomes its body
 * text, or an HttpException on a non-success code, and is then cached so later subscribers replay
 * it. connect counts consumers, and each finished subscriber counts down; at zero, the next call
 * starts a fresh fetch.
 */
package mobi.garlavel.app.settings.backend

import co.`milavia`.app_settings.snapshot.backend.RequestProvider
import co.`milavia`.bricks.utils.HttpResponseCode

import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.analytics.time.TimeGapType
import mobi.garlavel.analytics.time.TimeToStartController
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest

import okhttp3.ResponseBody

import retrofit2.HttpException
import retrofit2.Response

@Singleton
class GarlaVelAppSettingsRequestProvider @Inject constructor() : RequestProvider {

    /**
     * Guarded by the object's monitor, since both requestAppSettings and onRequestFinished are
     * synchronized.
     */
    private var requested = false
    private val activeConnections = AtomicInteger()
    private var cachedSettings: Observable<String> = Observable.empty()

    @Synchronized
    override fun requestAppSettings(): Observable<String> {
        if (!requested) {
            val requestSettingsObservable = loadRawSettings()
            cacheSettings(requestSettingsObservable)
            requested = true
        }
        return cachedSettings
    }

    private fun loadRawSettings() = GarlaVelRestRequest.Product.getAppSettingsRawRx()
        .withTimeGapTracking()
        .map { response -> extractBody(response) }

    override fun connect() {
        activeConnections.incrementAndGet()
    }

    private fun extractBody(response: Response<ResponseBody?>) =
        if (response.code() in HttpResponseCode.successRange) {
            // A null body yields an empty string rather than an error.
            response.body()?.string().orEmpty()
        } else {
            throw HttpException(response)
        }

    private fun cacheSettings(value: Observable<String>) {
        cachedSettings = value
            .cache()
            .doFinally {
                onRequestFinished()
            }
    }

    // Allows a new request once no connected consumer is left
    @Synchronized
    private fun onRequestFinished() {
        // A zero count means connect was never called, so any finish reopens requests. With two
        // connected consumers, the first finish leaves 1 and keeps the cache, and the second
        // leaves 0 and clears requested.
        if (activeConnections.get() == 0 || activeConnections.decrementAndGet() == 0) {
            requested = false
        }
    }

    private fun <T> Observable<Response<T?>>.withTimeGapTracking(): Observable<Response<T?>> {
        return doOnEach { notification -> onResponseNotification(notification) }
            .doOnSubscribe { disposable -> onRequestSubscribed(disposable) }
    }

    // Stops the time gap on an error or on a response that came from the network
    private fun onResponseNotification(notification: Notification<out Response<*>>) {
        val timeGapType = TimeGapType.BACKEND_SETTINGS
        if (TimeToStartController.isStarted(timeGapType)) {
            val response = notification.value?.raw()
            // networkResponse is null when OkHttp served the response from its cache alone, so
            // such a hit does not stop the gap.
            if (notification.isOnError || (notification.isOnNext && response?.networkResponse != null)) {
                TimeToStartController.stop(timeGapType)
            }
        }
    }

    private fun onRequestSubscribed(disposable: Disposable) {
        val timeGapType = TimeGapType.BACKEND_SETTINGS
        if (TimeToStartController.isStopped(timeGapType)) {
            TimeToStartController.start(timeGapType)
        }
    }
}

/*
 * Sends a push token to the server and reports each outcome through PushRegisterAnalytics.
 * register first checks Play Services, then uses the given token or, when it is null, the tokens
 * from the supplied observable. Each token is sent on the io scheduler, and the result emits that
 * token only when the HTTP response is successful. An unsuccessful response is tracked with its
 * status code and fails as NetError. Any other error is tracked with code -1, so each failure is
 * reported once.
 */
package mobi.garlavel.push.register

import android.content.Context
import co.`milavia`.bricks.nets.NetError
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.util.google.PlayServicesAvailabilityController
import retrofit2.Response

@Singleton
class PushRegisterWorker @Inject constructor(
        private val pushRegisterAnalytics: PushRegisterAnalytics
) {

    fun register(context: Context, token: String?, fromFCM: Boolean, registerIdObservable: () -> Observable<String>): Observable<String> {
        if (!isPlayServicesAvailable(context)) {
            return Observable.error(IllegalStateException("Google player services are unavailable"))
        }

        // registerIdObservable is invoked only when no token was passed in.
        val tokenSource = if (token == null) registerIdObservable.invoke() else Observable.just(token)
        return sendRegistrationToken(tokenSource, fromFCM)
    }

    /**
     * switchMap disposes the send in progress when the source emits a newer token, so only the
     * latest token's request completes.
     */
    private fun sendRegistrationToken(tokenSource: Observable<String>, isFcmTokenRefresh: Boolean): Observable<String> =
            tokenSource
                    .switchMap { token -> sendToken(isFcmTokenRefresh, token) }

    /**
     * doOnNext and doOnError sit after subscribeOn, so they see both server successes and NetError
     * failures from createServerResponseSource.
     */
    private fun sendToken(
            isFcmTokenRefresh: Boolean,
            token: String
    ): Observable<String> =
            requestPushToken(token)
                    .switchMap { response ->
                        createServerResponseSource(token, isFcmTokenRefresh, response)
                    }
                    .subscribeOn(Schedulers.io())
                    .doOnNext { onTokenSent(isFcmTokenRefresh, it) }
                    .doOnError { onTokenSendError(token, isFcmTokenRefresh, it) }

    private fun isPlayServicesAvailable(context: Context): Boolean =
            PlayServicesAvailabilityController.isGooglePlayServicesAvailable(context)

    private fun requestPushToken(tokenSource: String): Observable<Response<Void>> =
            GarlaVelRestRequestRx.App.putPushToken("token_gcm", tokenSource)

    private fun createServerResponseSource(
            token: String,
            isFcmTokenRefresh: Boolean,
            response: Response<Void>
    ): Observable<String> =
            Observable.create { emitter ->
                emitTokenOnSuccess(response, token, isFcmTokenRefresh, emitter)
            }


    private fun emitTokenOnSuccess(
            response: Response<Void>,
            token: String,
            isFcmTokenRefresh: Boolean,
            emitter: ObservableEmitter<String>
    ) {
        // Any status outside 200 to 299 counts as a failure here, and the body is not read.
        if (response.isSuccessful) {
            emitter.onNext(token)
            emitter.onComplete()
        } else {
            pushRegisterAnalytics.trackTokenUpdateOnServerRequestFailed(token, response.code(), response.message(), isFcmTokenRefresh)
            // tryOnError does not raise an undeliverable error if the downstream has already been
            // disposed.
            emitter.tryOnError(NetError())
        }
    }

    private fun onTokenSent(
            isFcmTokenRefresh: Boolean,
            token: String
    ) {
        pushRegisterAnalytics.trackTokenUpdateOnServerRequestSuccess(token, isFcmTokenRefresh)
    }

    private fun onTokenSendError(
            token: String,
            isFcmTokenRefresh: Boolean,
            throwable: Throwable
    ) {
        // NetError was already tracked with its real status code in emitTokenOnSuccess, so only
        // other errors, such as IO failures, are tracked here with code -1.
        if (throwable !is NetError) {
            pushRegisterAnalytics.trackTokenUpdateOnServerRequestFailed(token, -1, throwable.message ?: "Message is empty", isFcmTokenRefresh)
        }
    }

}

/*
 * Turns steps of the push-token lifecycle into token events on the inner events tracker, each
 * tagged with a source ("fcm" or "app"), a step name and a result of "success", "failure" or
 * "cancel". Token creation also carries the installation hash and the device SDK level as a
 * string. The methods hold no state, so callers such as the push register worker decide when and
 * in what order each step is reported.
 */
package mobi.garlavel.push.register

import android.os.Build
import co.`milavia`.bricks.SoftAssert
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.analytics.inner.json.models.PushToken
import mobi.garlavel.app.installation.InstallationRepository

class PushRegisterAnalytics @Inject constructor(
        private val innerEventsTracker: InnerEventsTracker,
        private val installationRepository: InstallationRepository
) {

    fun trackTokenCreated(token: String, fromFCM: Boolean) {
        innerEventsTracker.trackTokenCreate(
                token,
                tokenUpdateSource(fromFCM),
                installationRepository.secureIdInstHash,
                Build.VERSION.SDK_INT.toString()
        )
    }

    /**
     * No token exists when the job itself fails, so the event is sent with a null token.
     */
    fun trackTokenUpdateJobFailed(message: String?, fromFcm: Boolean) {
        innerEventsTracker.trackTokenUpdate(null, tokenUpdateSource(fromFcm), "token update job", "failure")
    }

    fun trackTokenUpdateOnServerRequestFailed(token: String, code: Int, message: String?, fromFcm: Boolean) {
        innerEventsTracker.trackTokenUpdate(token, tokenUpdateSource(fromFcm), "token update on server", "failure")
    }

    fun trackTokenUpdateOnServerRequestSuccess(token: String, fromFcm: Boolean) {
        innerEventsTracker.trackTokenUpdate(token, tokenUpdateSource(fromFcm), "token update on server", "success")
    }

    fun trackTokenUpdated(token: String, fromFcm: Boolean) {
        innerEventsTracker.trackTokenUpdate(token, tokenUpdateSource(fromFcm), "token updated", "success")
    }

    /**
     * Maps the flag to a tracker source value: true gives "fcm", false gives "app".
     */
    @PushToken.TokenUpdateSource
    private fun tokenUpdateSource(fromFcm: Boolean): String = if (fromFcm) "fcm" else "app"

    /**
     * The source is fixed to "fcm" because this step is FCM refreshing the token on its own.
     */
    fun trackFcmRefreshToken(token: String) {
        innerEventsTracker.trackTokenUpdate(token, "fcm", "fcm token request", "success")
    }

    /**
     * Availability true is reported as "success" and false as "failure" for the Play Services
     * check step.
     */
    fun trackPushTokenAvailability(isAvailable: Boolean, fromFcm: Boolean) {
        val tokenResult = if (isAvailable) "success" else "failure"
        innerEventsTracker.trackTokenUpdate(null, tokenUpdateSource(fromFcm), "check firebase", tokenResult)
    }

    /**
     * Sends no event; it only raises a soft assertion when the app asks for a token while an FCM
     * refresh is in progress.
     */
    fun trackTokenRequestByApp(fromFcm: Boolean) {
        if (fromFcm) SoftAssert.fail("requested token by app during FCM refresh token process")
    }

    /**
     * App-initiated token requests are always tagged "app", whatever triggered them.
     */
    fun trackTokenRequestByAppCanceled(message: String?) {
        innerEventsTracker.trackTokenUpdate(null, "app", "fcm token request", "cancel")
    }

    fun trackTokenRequestByAppFailed(message: String?) {
        innerEventsTracker.trackTokenUpdate(null, "app", "fcm token request", "failure")
    }

    fun trackTokenRequestByAppSuccess(token: String) {
        innerEventsTracker.trackTokenUpdate(token, "app", "fcm token request", "success")
    }

}

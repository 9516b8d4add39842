package mobi.garlavel.push.register

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.prefs.Prefs

/**
 * Storage and in-memory variables can be rewritten with the latest values in case of receiving
 * the push token twice from different sources
 */
@Singleton
class PushTokenStorage @Inject constructor(private val prefs: Prefs) {

    companion object {
        const val PUSH_TOKEN = "pref.push.registration_id"
    }

    /**
     * Push token received from FCM or requested by the app.
     * This token may differ from the token which was actually sent to the server and from the stored in prefs
     */
    var receivePushToken: String? = null
        private set

    /**
     * Indicates the last source of the [receivePushToken]:
     *  true - token received from FCM
     *  false - token requested by the app
     *  null - no token received
     */
    var receiveTokenFromFCM: Boolean? = null
        private set

    @Volatile
    private var cachedPushToken: String? = null

    /**
     * Token and source are overwritten together, so whichever source reported last wins.
     */
    fun setReceivePushToken(pushToken: String, fromFCM: Boolean) {
        this.receivePushToken = pushToken
        this.receiveTokenFromFCM = fromFCM
    }

    /**
     * @return push token which actually was sent to the server
     */
    fun getPushToken(): String? {
        // A null prefs result is not cached, so prefs are read again on each call until a token is
        // stored.
        if (cachedPushToken == null) {
            cachedPushToken = prefs.getString(PUSH_TOKEN, null)
        }
        return cachedPushToken
    }

    fun setSentPushToken(pushToken: String) {
        // The cache is updated before the prefs write, so getPushToken returns the new token right
        // away.
        cachedPushToken = pushToken
        prefs.putString(PUSH_TOKEN, pushToken)
    }

}

/*
 * The callback compares each session update with the last state it saw, so a toast appears only
 * when the session goes from invalid to valid. init has to run once first: it records whether a
 * session is already valid and then subscribes to the session that AuthSessionManager holds.
 */
package mobi.garlavel.social.auth

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import mobi.garlavel.R

/**
 * Greets the user by nick once a log-in or a sign-up has started a session.
 */
class WelcomeToastController(private val application: Application) {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * For example, if the session is already valid at init, a second startSession shows no toast,
     * but clear followed by startSession shows one.
     */
    @Volatile
    private var wasLoggedIn = false

    private val sessionCallback = object : AuthSessionBase.AuthSessionCallback {
        override fun onSessionUpdate(session: AuthSessionBase?) {
            val loggedIn = session != null && session.isValid
            if (loggedIn && !wasLoggedIn) {
                showWelcome(session!!.nick)
            }
            wasLoggedIn = loggedIn
        }
    }

    fun init() {
        val session = AuthSessionManager.getSession()
        wasLoggedIn = session.isValid
        session.addCallback(sessionCallback)
    }

    private fun showWelcome(nick: String?) {
        // The toast is always posted to the main looper, whatever thread calls onSessionUpdate.
        mainHandler.post {
            Toast.makeText(application, application.getString(R.string.welcome_toast_text, nick.orEmpty()), Toast.LENGTH_SHORT).show()
        }
    }
}

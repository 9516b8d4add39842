/*
 * Once DIStartup has finished, asks the auth session manager for the session and drops the result.
 * CommonManagersStartup lists this step among its dependencies, so the managers it starts come
 * after the session has been read.
 */
package mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import javax.inject.Inject
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup
import mobi.garlavel.social.auth.AuthSessionManager

class AuthSessionManagerStartup(context: Context, init: () -> Init) :
    LazyMainProcessOnlyStartup(context, init) {

    override val dependencies: List<Class<out Startup>> = listOf(DIStartup::class.java)

    class Init @Inject constructor(
        private val authSessionManager: AuthSessionManager
    ) : Initialization {

        override suspend fun performInit() {
            // Restores the stored session before anything asks whether the user is logged in.
            authSessionManager.getAuthSession()
        }
    }
}

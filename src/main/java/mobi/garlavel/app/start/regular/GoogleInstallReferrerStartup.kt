/*
 * Starts the install referrer manager at startup, but only when the config asks for the Google
 * install referrer to be sent, and runs that work on the IO dispatcher. The startup names
 * AcceptedInstallationStartup as its dependency and passes the base class a factory for its Init.
 */
package mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.withContext
import mobi.garlavel.analytics.install_referrer.InstallReferrerManager
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup
import mobi.garlavel.app.start.regular.installation.AcceptedInstallationStartup
import mobi.garlavel.config.Config
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

class GoogleInstallReferrerStartup(context: Context, init: () -> Init) :
    LazyMainProcessOnlyStartup(context, init) {

    override val priority: Int = 2
    override val dependencies: List<Class<out Startup>> =
        listOf(AcceptedInstallationStartup::class.java)

    class Init @Inject constructor(
        private val installReferrerManager: Lazy<InstallReferrerManager>,
        private val dispatchersProvider: Lazy<CoroutinesDispatchersProvider>,
        private val config: Config
    ) :
        Initialization {

        override suspend fun performInit() {
            // This returns before either Lazy is resolved, so when the flag is off, neither the
            // manager nor the dispatcher provider is ever obtained.
            if (config.isNeedSendInstallReferrerFromGoogle.not()) return
            // withContext suspends performInit until init() returns, so this startup completes
            // only after the manager's init has finished on the IO dispatcher.
            withContext(dispatchersProvider.get().ioDispatcher) {
                installReferrerManager.get().init()
            }
        }
    }
}

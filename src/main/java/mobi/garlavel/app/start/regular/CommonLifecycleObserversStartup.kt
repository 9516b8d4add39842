/*
 * After OnAppCreatedStartup, this step builds the application controller and starts the UI session
 * manager. Both arrive as dagger Lazy wrappers, so injecting Init creates neither object. They are
 * created by the get calls inside the main-thread block, with the controller created before the
 * session manager is started.
 */
package mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.garlavel.app.controllers.ApplicationController
import mobi.garlavel.app.session.UISessionManager
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup

class CommonLifecycleObserversStartup(context: Context, init: () -> Init) :
    LazyMainProcessOnlyStartup(context, init) {

    override val dependencies: List<Class<out Startup>> = listOf(OnAppCreatedStartup::class.java)

    class Init @Inject constructor(
        private val applicationController: Lazy<ApplicationController>,
        private val uiSessionManager: Lazy<UISessionManager>
    ) : Initialization {

        override suspend fun performInit() {
            // Building the controller registers its activity lifecycle callbacks; that is done on
            // the main thread.
            withContext(Dispatchers.Main) {
                // The returned instance is not used: calling get is what creates the controller,
                // and dagger Lazy returns that same instance on any later get.
                applicationController.get()
                uiSessionManager.get().start()
            }
        }
    }
}

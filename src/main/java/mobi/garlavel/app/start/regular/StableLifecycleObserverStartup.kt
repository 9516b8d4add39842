/*
 * Startup step that forwards the UI lifecycle owner's visibility changes to ApplicationController.
 * performInit attaches StableLifecycleObserver on the main thread. That observer maps start to
 * visible, the first resume after each start to usable, and stop to invisible. When the lifecycle
 * is destroyed, a second observer waits for the next start, drops its own subscription and
 * attaches the main observer again.
 */
package mobi.garlavel.app.start.regular

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import co.`milavia`.bricks.utils.safeDispose
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import dagger.Lazy
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.garlavel.app.controllers.ApplicationController
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup
import mobi.garlavel.di.service.AppServiceLocator

class StableLifecycleObserverStartup(
    context: Context,
    init: () -> Init
) : LazyMainProcessOnlyStartup(context, init) {

    override val dependencies: List<Class<out Startup>> = listOf(
        OnAppCreatedStartup::class.java,
        JobsStartup::class.java,
        AuthSessionManagerStartup::class.java
    )

    class Init @Inject constructor(
        private val lazyApplicationController: Lazy<ApplicationController>,
        private val appServiceLocator: AppServiceLocator,
    ) : Initialization {

        // Holds the subscription made in onDestroy so AfterDestroyLifecycleObserver can dispose
        // it; it is kept only through a WeakReference.
        private var appDestroyDisposable: WeakReference<Disposable>? = null

        // Resolved on each access, so ApplicationController is only requested from dagger when a
        // lifecycle callback first needs it.
        private val applicationController: ApplicationController
            get() = lazyApplicationController.get()

        private fun addLifecycleObserver() {
            appServiceLocator.uiAppLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        }

        override suspend fun performInit() {
            // androidx Lifecycle requires addObserver to be called on the main thread, hence the
            // switch to Dispatchers.Main.
            withContext(Dispatchers.Main) {
                addLifecycleObserver()
            }
        }

        // A single instance, created when Init is built, is reused, so re-attaching after destroy
        // adds the same observer with its current flag state.
        private val lifecycleObserver = StableLifecycleObserver()

        private inner class StableLifecycleObserver : DefaultLifecycleObserver {

            // Keeps onAppUsable to once per visible period; for start, resume, pause, resume it
            // fires only once, and a stop resets it for the next start.
            private var awaitingFirstResume = true

            @SuppressLint("CheckResult")
            override fun onStart(owner: LifecycleOwner) {
                applicationController.onAppVisible()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // Re-attach this observer once the UI lifecycle starts again
                appDestroyDisposable = WeakReference(
                    appServiceLocator.uiAppLifecycleOwner.subscribeOnLifecycleEvents(AfterDestroyLifecycleObserver())
                )
                super.onDestroy(owner)
            }

            override fun onResume(owner: LifecycleOwner) {
                if (awaitingFirstResume) {
                    applicationController.onAppUsable()
                    awaitingFirstResume = false
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                applicationController.onAppInvisible()
                awaitingFirstResume = true
            }
        }

        // Exists only to detect the first start after a destroy, then removes itself and restores
        // the main observer.
        private inner class AfterDestroyLifecycleObserver : DefaultLifecycleObserver {

            override fun onStart(owner: LifecycleOwner) {
                // The subscription is disposed first, so later starts do not re-attach the main
                // observer again.
                appDestroyDisposable?.get().safeDispose()
                addLifecycleObserver()
            }
        }
    }
}

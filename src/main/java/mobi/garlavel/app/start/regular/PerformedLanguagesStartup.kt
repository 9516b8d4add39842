/*
 * Startup step that sends the onboarding language data through OnboardingTongueExperimentManager
 * once AcceptedInstallationStartup, its only listed dependency, is in place; the lazily created
 * Init does the work.
 */
package mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import javax.inject.Inject
import kotlinx.coroutines.withContext
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup
import mobi.garlavel.app.start.regular.installation.AcceptedInstallationStartup
import mobi.garlavel.onboarding.tongue.OnboardingTongueExperimentManager
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

class PerformedLanguagesStartup(
    context: Context,
    init: () -> Init
) : LazyMainProcessOnlyStartup(context, init) {

    override val dependencies: List<Class<out Startup>> = listOf(
        AcceptedInstallationStartup::class.java
    )

    class Init @Inject constructor(
        private val onboardingTongueExperimentManager: OnboardingTongueExperimentManager,
        private val dispatchersProvider: CoroutinesDispatchersProvider
    ) : Initialization {

        // withContext suspends until sendLanguagesIfNeed returns, so this init finishes only after
        // the send attempt; the call runs on the IO dispatcher instead of the caller's thread.
        override suspend fun performInit() {
            withContext(dispatchersProvider.ioDispatcher) {
                onboardingTongueExperimentManager.sendLanguagesIfNeed()
            }
        }
    }
}

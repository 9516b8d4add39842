/*
 * Waits during startup for the experiments-qualified settings stream to finish. The framework
 * builds Init through the supplied lambda, and the step declares the region and app-init startups
 * as its dependencies.
 */
package mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import javax.inject.Inject
import kotlinx.coroutines.rx2.awaitSingleOrNull
import mobi.garlavel.app.settings.di.annotations.Experiments
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup

class ExperimentsStartup(
    context: Context,
    init: () -> Init
) : LazyMainProcessOnlyStartup(context, init) {

    override val dependencies: List<Class<out Startup>> =
        listOf(RegionStartup::class.java, AppInitStartup::class.java)

    class Init @Inject constructor(
        @Experiments private val appSettingsManagerFacade: AppSettingsManagerFacade
    ) : Initialization {

        override suspend fun performInit() {
            // Suspends until the stream completes. An empty stream gives null, an error is
            // rethrown, and the value is discarded.
            appSettingsManagerFacade.staticAppSettings.lastElement().awaitSingleOrNull()
        }
    }
}

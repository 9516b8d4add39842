/*
 * Waits during startup for the features-qualified settings stream to complete. It follows the same
 * pattern as the experiments variant but is bound to the @Features facade, and it declares the
 * region and app-init startups as its dependencies.
 */
package mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import javax.inject.Inject
import kotlinx.coroutines.rx2.awaitSingleOrNull
import mobi.garlavel.app.settings.di.annotations.Features
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup

class FeaturesStartup(
    context: Context,
    init: () -> Init
) : LazyMainProcessOnlyStartup(context, init) {

    override val dependencies: List<Class<out Startup>> =
        listOf(RegionStartup::class.java, AppInitStartup::class.java)

    class Init @Inject constructor(
        @Features private val appSettingsManagerFacade: AppSettingsManagerFacade
    ) : Initialization {

        override suspend fun performInit() {
            // Only completion matters here: the last value is dropped, and an empty stream yields
            // null.
            appSettingsManagerFacade.staticAppSettings.lastElement().awaitSingleOrNull()
        }
    }
}

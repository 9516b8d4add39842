/*
 * Swaps the features-qualified app settings once at startup and declares the region and app-init
 * startups as its dependencies.
 */
package mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import javax.inject.Inject
import mobi.garlavel.app.settings.di.annotations.Features
import mobi.garlavel.app.settings.facade.AppSettingsSwapper
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup

class FeaturesSwapStartup(
    context: Context,
    init: () -> Init
) : LazyMainProcessOnlyStartup(context, init) {

    override val dependencies: List<Class<out Startup>> =
        listOf(RegionStartup::class.java, AppInitStartup::class.java)

    class Init @Inject constructor(
        @Features private val swapper: AppSettingsSwapper
    ) : Initialization {

        override suspend fun performInit() {
            // This swapper is the @Features-qualified binding, not the @Experiments one used by
            // ExperimentsSwapStartup.
            swapper.swap()
        }
    }
}

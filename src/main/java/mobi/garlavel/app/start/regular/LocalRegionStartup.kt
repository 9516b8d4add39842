/*
 * Stores a locally provided region in RegionRepository when the config flag is on and no geo-IP
 * region is set yet. It names DIStartup as its dependency and hands the base class a factory for
 * its Initialization.
 */
package mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup
import mobi.garlavel.config.Config
import mobi.garlavel.international.LocalRegionProvider
import mobi.garlavel.international.domain.RegionRepository

class LocalRegionStartup(context: Context, init: () -> Initialization) :
    LazyMainProcessOnlyStartup(context, init) {

    override val dependencies: List<Class<out Startup>> =
        listOf(DIStartup::class.java)

    class InitializationImpl @Inject constructor(
        private val localRegionProvider: Lazy<LocalRegionProvider>,
        private val regionRepository: Lazy<RegionRepository>,
        private val config: Config
    ) : Initialization {

        override suspend fun performInit() {
            // With the flag off, neither Lazy is resolved.
            if (config.isLocalRegionEnabled.not()) return
            with(regionRepository.get()) {
                // A non-null geoIpRegion wins: the local region is written only when geoIpRegion
                // is null, and otherwise localRegionProvider is never created.
                if (geoIpRegion == null) {
                    setLocalRegion(localRegionProvider.get().provideRegion())
                }
            }
        }
    }
}

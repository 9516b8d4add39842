/*
 * Applies the experiments-qualified settings swap at startup, then refreshes the share ticker from
 * the unknown A/B manager and the experiments helper. Init receives these three objects by
 * injection, and the step declares the region and app-init startups as its dependencies.
 */
package mobi.garlavel.app.start.regular

import android.content.Context
import co.`milavia`.start.Startup
import co.`milavia`.start.commons.Initialization
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.analytics.unknown.UnknownABExperimentsManager
import mobi.garlavel.app.settings.di.annotations.Experiments
import mobi.garlavel.app.settings.facade.AppSettingsSwapper
import mobi.garlavel.app.start.commons.LazyMainProcessOnlyStartup
import mobi.garlavel.social.share.ShareTickerHolder

class ExperimentsSwapStartup(
    context: Context,
    init: () -> Init
) : LazyMainProcessOnlyStartup(context, init) {

    override val dependencies: List<Class<out Startup>> =
        listOf(RegionStartup::class.java, AppInitStartup::class.java)

    class Init @Inject constructor(
        @Experiments private val appSettingsSwapper: AppSettingsSwapper,
        private val unknownABExperimentsManager: UnknownABExperimentsManager,
        private val appExperimentsHelper: GarlaVelAppExperimentsHelper
    ) : Initialization {

        override suspend fun performInit() {
            // The swap returns before the ticker update starts, and the two calls always run in
            // this fixed order.
            appSettingsSwapper.swap()
            ShareTickerHolder.updateTicker(unknownABExperimentsManager, appExperimentsHelper)
        }
    }
}

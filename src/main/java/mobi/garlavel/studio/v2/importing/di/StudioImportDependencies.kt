package mobi.garlavel.studio.v2.importing.di

import android.content.Context
import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import mobi.garlavel.analytics.inner.InnerStat
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.studio.ab.StudioCriterion

/**
 * What the import screen takes from the studio's object graph.
 */
interface StudioImportDependencies {
    val context: Context
    val rootNavigationController: RootNavigationController
    val garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper
    val innerStat: InnerStat
    val connectivityMonitor: ConnectivityMonitor
    val studioCriterion: StudioCriterion
}

/*
 * Checks, while the object is being built, which of the criterion's ad blocker packages are
 * installed, and reports them through inner analytics. The check runs in init, so every
 * construction repeats the lookup and can send another event.
 */
package mobi.garlavel.app.settings.entities.experiments.adblocker

import android.content.Context
import android.content.pm.PackageManager
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerAnalytic

class RealAdBlockerAnalyticsController @Inject constructor(
    context: Context,
    criterion: AdBlockerAnalyticsCriterion,
    innerAnalytic: InnerAnalytic
) : AdBlockerAnalyticsController {

    init {
        val packageManager = context.packageManager
        // getPackageInfo with flags 0 only probes for the package. It throws NameNotFoundException
        // for a name the package manager cannot find, which maps to false. Example: the list [a,
        // b] with only b present gives [b].
        val installed = criterion.adBlockersPackages.filter { packageName ->
            try {
                packageManager.getPackageInfo(packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
        // An empty result sends nothing, so an event always names at least one package.
        if (installed.isNotEmpty()) {
            innerAnalytic.innerEvents().trackAdBlocked(installed)
        }
    }
}

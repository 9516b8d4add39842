/*
 * Decides whether the user must update before continuing. The remote feature parameters must be
 * switched on with a non-empty target version and URL, and that target must be strictly newer than
 * the installed version. Both inputs come through delegates, so tests can pass their own.
 */
package mobi.garlavel.forceupdate

import androidx.annotation.VisibleForTesting
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.helpers.VersionNameProvider

class ForceUpdateCriterion @VisibleForTesting constructor(
        private val versionNameDelegate: VersionNameDelegate,
        private val featureDelegate: ForceUpdateFeatureDelegate
) : Criterion {

    @Inject
    constructor(appFeaturesHelper: GarlaVelAppFeaturesHelper) : this(
            versionNameDelegate = VersionNameDelegate(),
            featureDelegate = ForceUpdateFeatureDelegate(appFeaturesHelper)
    )

    /**
     * Force update requires to update application before to continue with it.
     */
    fun isForceUpdateEnabled(): Boolean {
        // The && short-circuits, so versions are parsed only once the target is known to be
        // non-empty. For example, target "2.1" against installed "2.0.5-debug" compares 2.1 with
        // 2.0.5 and returns true.
        return featureDelegate.isForceUpdateEnabled() &&
                BuildVersion(featureDelegate.forceUpdateNewVersion) > BuildVersion(versionNameDelegate.trimmedVersionName)
    }

    @VisibleForTesting
    class ForceUpdateFeatureDelegate(private val appFeaturesHelper: GarlaVelAppFeaturesHelper) {
        fun isForceUpdateEnabled(): Boolean {
            val forceUpdateParams = appFeaturesHelper.forceUpdateParams
            return forceUpdateParams.isEnabled &&
                    forceUpdateParams.newVersion.isNotEmpty() &&
                    forceUpdateParams.url.isNotEmpty()
        }

        val forceUpdateNewVersion: String
            get() = appFeaturesHelper.forceUpdateParams.newVersion
    }

    @VisibleForTesting
    class VersionNameDelegate {
        val trimmedVersionName: String
            get() = VersionNameProvider.platformVersionName.replace("-debug", "")
    }
}

/*
 * Holds the server-side auction experiment: it picks per-project default host and cache addresses,
 * exposes them as experiment parameters, and gates their use on both enablement and variant B.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.ads.AdsExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.config.Project

class PrebidServerLive : GarlaVelExperiment(
    AdsExperimentNames.getPREBID_SERVER_LIVE(),
    true,
    allPossibleVariants = GarlaVelExperiment.A_B,
    defaultVariant = "B"
) {

    /**
     * The default is chosen from Project.current once, when this object is built; two named
     * projects get their own host, and all others share one.
     */
    private val customUrlDelegate = parameter(
        "host_url",
        when (Project.current) {
            Project.FUNXD -> "https://api.first-app.example/content/openrtb2/auction"
            Project.AMERICA_BPV -> "https://api.second-app.example/content/openrtb2/auction"
            else -> "https://prebid.adnxs.com/pbs/v1/openrtb2/auction"
        }
    )
    private val cacheUrlDelegate = parameter(
        "cache_url",
        when (Project.current) {
            Project.FUNXD -> "api.first-app.example/content-cache/"
            Project.AMERICA_BPV -> "api.second-app.example/content-cache/"
            else -> "https://prebid.adnxs.com/pbs/v1/"
        }
    )

    val cacheUrl: String by cacheUrlDelegate
    val customUrl: String by customUrlDelegate

    /**
     * Needs isEnabled and variant B together.
     */
    val isCustomPrebidServerLiveIsEnabled: Boolean
        get() = isEnabled && isVariantB()
}

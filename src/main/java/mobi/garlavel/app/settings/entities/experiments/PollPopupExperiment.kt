/*
 * Reads two experiment parameters through delegates, a view count and an endpoint, and reports the
 * popup as on for variant B.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class PollPopupExperiment : GarlaVelExperiment("2022_06_06_poll_popup") {

    private val showAtPositionDelegate = parameter("n_views", 10L)
    private val urlDelegate = parameter("endpoint", "")

    val showAtPostition: Long by showAtPositionDelegate
    val url: String by urlDelegate

    fun isPollPopupEnabled() = isVariantB()
}

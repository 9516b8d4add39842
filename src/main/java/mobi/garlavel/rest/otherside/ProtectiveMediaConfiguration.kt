package mobi.garlavel.rest.otherside

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

/**
 * Where the ad-protection pixels go, and whether they are sent at all (the experiment decides).
 */
class ProtectiveMediaConfiguration @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) {

    val isEnabled: Boolean
        get() = appExperimentsHelper.protectiveMediaExperiment.isAdProtectionEnabled

    val endpoint: String
        get() = PROTECTIVE_MEDIA_ENDPOINT

    private companion object {
        const val PROTECTIVE_MEDIA_ENDPOINT = "https://protective-media.invalid/"
    }
}

package mobi.garlavel.gallery.ml.state.connection

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

/**
 * Whether the featured request tells the recommender the type of the network connection.
 */
class MlClientConnectionCriterion @Inject constructor(
    private val experimentsHelper: GarlaVelAppExperimentsHelper
) {

    val isMlClientConnectionEnabled: Boolean
        get() = experimentsHelper.feedConnectionType.isEnabled
}

package mobi.garlavel.rest.logging

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

/**
 * Whether analytics events are sent compressed (the enable_compress_request feature).
 */
class DWHCompressCriterion @Inject constructor(private val appFeaturesHelper: GarlaVelAppFeaturesHelper) {

    val isCompressionEnabled: Boolean
        get() = appFeaturesHelper.enableCompressRequest.isEnabled
}

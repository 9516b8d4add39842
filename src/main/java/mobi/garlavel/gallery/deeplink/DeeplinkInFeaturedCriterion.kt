package mobi.garlavel.gallery.deeplink

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

/**
 * Content deep links open inside the featured feed (the deeplink in featured experiment).
 */
@Singleton
class DeeplinkInFeaturedCriterion @Inject constructor(
    private val helper: GarlaVelAppExperimentsHelper
) {

    val isDeeplinkInFeaturedEnabled: Boolean
        get() = helper.deeplinkInFeatured.isDeeplinkInFeaturedEnabled
}

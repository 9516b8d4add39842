package mobi.garlavel.di.ab.elements

import javax.inject.Inject

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

/**
 * How often the feeds' extra elements may appear, as the app's features set it.
 */
class ElementFrequencyProvider @Inject constructor(
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
)

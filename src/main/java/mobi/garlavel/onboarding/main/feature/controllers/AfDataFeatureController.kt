package mobi.garlavel.onboarding.main.feature.controllers

import javax.inject.Inject

import mobi.garlavel.analytics.ab.AfStatusBlockingExperimentManager

/**
 * The last step: the blocking screen for users that came from a blocked install source.
 */
class AfDataFeatureController @Inject constructor(
    private val experimentManager: AfStatusBlockingExperimentManager
) : OnboardingFeatureController {

    override val canBeShown: Boolean
        get() = experimentManager.isAfStatusBlockingEnabled
}

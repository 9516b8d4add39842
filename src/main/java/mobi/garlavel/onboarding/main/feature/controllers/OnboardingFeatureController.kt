package mobi.garlavel.onboarding.main.feature.controllers

/**
 * One step of the onboarding: whether it is to be shown now.
 */
interface OnboardingFeatureController {
    val canBeShown: Boolean

    /**
     * A step shown as the screen registered under [tag].
     */
    interface Tagged : OnboardingFeatureController {
        val tag: String
    }

    /**
     * No step is left: the onboarding ends.
     */
    object OnboardingTerminator : OnboardingFeatureController {
        override val canBeShown: Boolean = true
    }
}

package mobi.garlavel.app.icon.controller

/**
 * The home-screen icon onboarding of the gallery: whether it is due, and showing or hiding it.
 */
interface AppIconOnBoardingController {

    fun shouldShowOnBoarding(): Boolean

    /**
     * [onFinished] is called once the onboarding has been handed to the screen.
     */
    fun showOnBoarding(onFinished: () -> Unit)

    fun hideOnBoarding()
}

package mobi.garlavel.app.icon

import javax.inject.Inject
import mobi.garlavel.app.icon.interactors.AppIconInteractor
import mobi.garlavel.app.icon.managers.AppIconManager
import mobi.garlavel.app.icon.managers.AppIconOnBoardingManager
import mobi.garlavel.di.scope.ActivityScope

/**
 * What the home-screen icon onboarding can do: pin the app's shortcut and note that the
 * onboarding was seen.
 */
@ActivityScope
class AppIconViewModel @Inject constructor(
    private val onBoardingManager: AppIconOnBoardingManager,
    private val interactor: AppIconInteractor,
    private val appIconManager: AppIconManager,
    secondaryOnBoardingManager: AppIconOnBoardingManager
) {

    /**
     * The launcher may not support pinned shortcuts; then nothing is asked.
     */
    fun placeIcon() {
        if (appIconManager.canPlaceIcon()) {
            interactor.placeIcon()
        }
    }

    fun shouldShowOnBoarding(): Boolean = onBoardingManager.shouldShowOnBoarding()

    fun onOnBoardingViewed() {
        onBoardingManager.onOnBoardingShown()
    }
}

/*
 * Adapts the app icon onboarding to GalleryDialogController so GalleryDialogsController can put it
 * into the start chain.
 */
package mobi.garlavel.gallery.dialog

import javax.inject.Inject
import mobi.garlavel.app.icon.AppIconViewModel
import mobi.garlavel.app.icon.controller.AppIconOnBoardingController
import mobi.garlavel.gallery.tutorials.intro.IntroManager
import mobi.garlavel.di.scope.GalleryScope

/**
 * The home-screen icon onboarding: offered only once the swipe intro has been seen.
 */
@GalleryScope
class AppIconDialogController @Inject constructor(
    private val viewModel: AppIconViewModel,
    private val onBoardingController: AppIconOnBoardingController,
    private val introManager: IntroManager
) : GalleryDialogController {

    /**
     * The intro check runs first, so the onboarding controller is asked only after the intro was
     * seen.
     */
    override fun shouldShow(): Boolean =
        introManager.introWasShown() && onBoardingController.shouldShowOnBoarding()

    override fun show(onFinished: () -> Unit) {
        onBoardingController.showOnBoarding(onFinished)
        // The view model hears of the viewing as soon as the onboarding is shown, not when it
        // ends.
        viewModel.onOnBoardingViewed()
    }

    override fun dismiss() {
        onBoardingController.hideOnBoarding()
    }
}

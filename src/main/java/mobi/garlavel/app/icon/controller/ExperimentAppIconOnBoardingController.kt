package mobi.garlavel.app.icon.controller

import android.os.Build
import javax.inject.Inject
import javax.inject.Provider
import mobi.garlavel.app.icon.AppIconViewModel
import mobi.garlavel.app.icon.view.actions.AppIconOnBoardingActionsHolder
import mobi.garlavel.app.icon.view.controllers.NewAppIconOnBoardingViewController
import mobi.garlavel.app.icon.view.controllers.OldAppIconOnBoardingViewController
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.interstitial.AdOnStartManager

/**
 * Shows the icon onboarding once it is due and no ad on start is on screen: the new onboarding
 * view where the launcher confirms the pinned shortcut itself (Android 8 and up), the legacy
 * dialog below that. Only the view controller shown is created.
 */
@ActivityScope
class ExperimentAppIconOnBoardingController @Inject constructor(
    private val appIconViewModel: AppIconViewModel,
    private val actionsHolder: AppIconOnBoardingActionsHolder,
    private val adOnStartManager: AdOnStartManager,
    private val oldOnBoardingViewControllerProvider: Provider<OldAppIconOnBoardingViewController>,
    private val newOnBoardingViewControllerProvider: Provider<NewAppIconOnBoardingViewController>
) : AppIconOnBoardingController {

    private var viewController: Controller? = null

    override fun shouldShowOnBoarding(): Boolean =
        !adOnStartManager.isAdShowingNow && appIconViewModel.shouldShowOnBoarding()

    override fun showOnBoarding(onFinished: () -> Unit) {
        if (viewController == null) {
            val controller = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                newOnBoardingViewControllerProvider.get()
            } else {
                oldOnBoardingViewControllerProvider.get()
            }
            controller.attach()
            viewController = controller
        }
        onFinished()
    }

    override fun hideOnBoarding() {
        viewController?.detach()
        viewController = null
    }
}

/*
 * Exposes the view model's placement and viewed actions as bound references for onboarding views.
 */
package mobi.garlavel.app.icon.view.actions

import javax.inject.Inject
import mobi.garlavel.app.icon.AppIconViewModel

class AppIconOnBoardingActionsHolder @Inject constructor(viewModel: AppIconViewModel) {
    val placeIcon = viewModel::placeIcon
    val onViewed = viewModel::onOnBoardingViewed
}

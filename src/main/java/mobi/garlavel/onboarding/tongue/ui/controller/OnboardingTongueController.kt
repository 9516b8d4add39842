/*
 * Contract through which a view hands itself and its lifecycle over to its controller.
 */
package mobi.garlavel.onboarding.tongue.ui.controller

import com.arkivanov.essenty.lifecycle.Lifecycle
import mobi.garlavel.onboarding.tongue.ui.view.OnboardingTongueView

interface OnboardingTongueController {

    fun onViewCreated(
        view: OnboardingTongueView,
        lifecycle: Lifecycle,
    )
}

/*
 * Binds the controller interface to its implementation in fragment scope, so each injection within
 * one component instance receives the same controller.
 */
package mobi.garlavel.onboarding.tongue.di

import dagger.Binds
import dagger.Module
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.onboarding.tongue.ui.controller.OnboardingTongueController
import mobi.garlavel.onboarding.tongue.ui.controller.OnboardingTongueControllerImpl

@Module
abstract class OnboardingTongueModule {

    @Binds
    @FragmentScope
    abstract fun bindOnboardingTongueController(impl: OnboardingTongueControllerImpl): OnboardingTongueController
}

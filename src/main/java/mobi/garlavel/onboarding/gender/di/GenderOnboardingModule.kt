/*
 * Dagger module for fragment-scoped pieces of the gender step: which TypedGenderChoicePresenter
 * implementation to inject, and the Boolean marked GenderClosableCriterion that controls whether
 * the close button may appear.
 */
package mobi.garlavel.onboarding.gender.di

import co.`milavia`.bricks.Assert

import dagger.Module
import dagger.Provides

import mobi.garlavel.app.controllers.InstallationHelper
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.onboarding.gender.criterion.UserGenderChoiceOnboardingCriterion
import mobi.garlavel.onboarding.gender.presenter.SimpleGenderChoicePresenter
import mobi.garlavel.onboarding.gender.presenter.TypedGenderChoicePresenter

@Module
class GenderOnboardingModule {

    @FragmentScope
    @Provides
    fun provideTypedGenderChoicePresenter(userGenderChoiceOnboardingCriterion: UserGenderChoiceOnboardingCriterion,
                                          simpleGenderChoicePresenter: dagger.Lazy<SimpleGenderChoicePresenter>): TypedGenderChoicePresenter {
        // Both branches return the simple presenter, and the Lazy means it is built only at get().
        // When the criterion answers false, Assert.fail is reported first.
        return when {
            userGenderChoiceOnboardingCriterion.shouldShowGenderChoice() -> {
                simpleGenderChoicePresenter.get()
            }
            else -> {
                Assert.fail("No experiments with gender choice")
                simpleGenderChoicePresenter.get()
            }
        }
    }

    @Provides
    @FragmentScope
    @GenderClosableCriterion
    fun provideGenderClosableCriterion(): Boolean {
        // An existing installation yields true, so UserGenderChoicePresenter may show ivClose; a
        // new installation yields false.
        return !InstallationHelper.isNewInstallation()
    }
}

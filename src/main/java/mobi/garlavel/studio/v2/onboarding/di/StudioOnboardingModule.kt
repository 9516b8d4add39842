package mobi.garlavel.studio.v2.onboarding.di

import dagger.Lazy
import dagger.Module
import dagger.Provides
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.arch.view.commons.FakePresenter
import mobi.garlavel.studio.v2.onboarding.criterion.StudioOnboardingCriterion
import mobi.garlavel.studio.v2.onboarding.presenter.StudioOnboardingPresenter

@Module
class StudioOnboardingModule {

    /**
     * The onboarding presenter while the onboarding is still to be shown, a presenter that does
     * nothing afterwards; only the chosen one is built.
     */
    @Provides
    @OnboardingPresenter
    fun provideStudioOnboardingPresenter(
        criterion: StudioOnboardingCriterion,
        presenterProvider: Lazy<StudioOnboardingPresenter>,
        fakePresenterProvider: Lazy<FakePresenter>
    ): Presenter =
        if (criterion.isNeedOnboarding) presenterProvider.get() else fakePresenterProvider.get()
}

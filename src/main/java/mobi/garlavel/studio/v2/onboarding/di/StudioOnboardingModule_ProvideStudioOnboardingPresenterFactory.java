/*
 * Supplies the Presenter bound under the OnboardingPresenter qualifier by delegating to
 * StudioOnboardingModule.provideStudioOnboardingPresenter. The criterion is resolved eagerly on
 * each get(). The real and fake presenters are passed as Lazy values, so neither is constructed
 * until the module calls get() on it. The result goes through a non-null check, so a module that
 * returns null fails here and not later where the presenter is used.
 */
package mobi.garlavel.studio.v2.onboarding.di;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.arch.view.Presenter;
import mobi.garlavel.arch.view.commons.FakePresenter;
import mobi.garlavel.studio.v2.onboarding.criterion.StudioOnboardingCriterion;
import mobi.garlavel.studio.v2.onboarding.presenter.StudioOnboardingPresenter;

@ScopeMetadata
@QualifierMetadata("mobi.garlavel.studio.v2.onboarding.di.OnboardingPresenter")
@DaggerGenerated
public final class StudioOnboardingModule_ProvideStudioOnboardingPresenterFactory implements Factory<Presenter> {
  private final StudioOnboardingModule module;

  private final Provider<StudioOnboardingCriterion> criterionProvider;

  private final Provider<StudioOnboardingPresenter> presenterProvider;

  private final Provider<FakePresenter> fakePresenterProvider;

  public StudioOnboardingModule_ProvideStudioOnboardingPresenterFactory(StudioOnboardingModule module,
      Provider<StudioOnboardingCriterion> criterionProvider,
      Provider<StudioOnboardingPresenter> presenterProvider,
      Provider<FakePresenter> fakePresenterProvider) {
    this.module = module;
    this.criterionProvider = criterionProvider;
    this.presenterProvider = presenterProvider;
    this.fakePresenterProvider = fakePresenterProvider;
  }

  @Override
  public Presenter get() {
    // Each call creates new DoubleCheck lazies, so the memoisation lasts only for this one result.
    // A later get() can build a new real or fake presenter.
    return provideStudioOnboardingPresenter(module, criterionProvider.get(), DoubleCheck.lazy(presenterProvider), DoubleCheck.lazy(fakePresenterProvider));
  }

  public static StudioOnboardingModule_ProvideStudioOnboardingPresenterFactory create(
      StudioOnboardingModule module, Provider<StudioOnboardingCriterion> criterionProvider,
      Provider<StudioOnboardingPresenter> presenterProvider,
      Provider<FakePresenter> fakePresenterProvider) {
    return new StudioOnboardingModule_ProvideStudioOnboardingPresenterFactory(module, criterionProvider, presenterProvider, fakePresenterProvider);
  }

  /**
   * Static form used by the component, which passes its own criterion and lazies instead of going
   * through a factory instance.
   */
  public static Presenter provideStudioOnboardingPresenter(StudioOnboardingModule module,
      StudioOnboardingCriterion criterion,
      Lazy<StudioOnboardingPresenter> presenterProvider, Lazy<FakePresenter> fakePresenterProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideStudioOnboardingPresenter(criterion, presenterProvider, fakePresenterProvider));
  }
}

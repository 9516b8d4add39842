/*
 * Supplies a FragmentBuilder<?> for the onboarding ask-review popup by handing the
 * ActivityComponent to ActivityModule. Each get() resolves the component anew, calls the module
 * and rejects a null builder.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.di.component.ActivityComponent;
import mobi.garlavel.util.platform.FragmentBuilder;

/**
 * The scope is recorded but not applied here. get() makes a new module call on every invocation.
 */
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ActivityModule_ProvideOnboardingAskReviewPopupFactory implements Factory<FragmentBuilder<?>> {
  private final ActivityModule module;

  private final Provider<ActivityComponent> activityComponentProvider;

  public ActivityModule_ProvideOnboardingAskReviewPopupFactory(ActivityModule module,
      Provider<ActivityComponent> activityComponentProvider) {
    this.module = module;
    this.activityComponentProvider = activityComponentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    // The component is obtained only when a builder is requested, not when the factory is created.
    return provideOnboardingAskReviewPopup(module, activityComponentProvider.get());
  }

  public static ActivityModule_ProvideOnboardingAskReviewPopupFactory create(ActivityModule module,
      Provider<ActivityComponent> activityComponentProvider) {
    return new ActivityModule_ProvideOnboardingAskReviewPopupFactory(module, activityComponentProvider);
  }

  /**
   * Static form taking a ready component. It has the same NullPointerException on a null module
   * result as get().
   */
  public static FragmentBuilder<?> provideOnboardingAskReviewPopup(ActivityModule instance,
      ActivityComponent activityComponent) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingAskReviewPopup(activityComponent));
  }
}

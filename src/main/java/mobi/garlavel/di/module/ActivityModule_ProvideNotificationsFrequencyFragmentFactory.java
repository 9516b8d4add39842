/*
 * Supplies a FragmentBuilder<?> for the notifications frequency screen by passing the
 * ActivityComponent to ActivityModule. The component is resolved from its provider on each get(),
 * and the module's result is null-checked before it is returned.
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
 * The wildcard return type means callers receive a builder without learning which fragment type it
 * produces. The empty QualifierMetadata records no qualifier on this binding.
 */
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ActivityModule_ProvideNotificationsFrequencyFragmentFactory implements Factory<FragmentBuilder<?>> {
  private final ActivityModule module;

  private final Provider<ActivityComponent> activityComponentProvider;

  public ActivityModule_ProvideNotificationsFrequencyFragmentFactory(ActivityModule module,
      Provider<ActivityComponent> activityComponentProvider) {
    this.module = module;
    this.activityComponentProvider = activityComponentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    // The component is fetched here rather than in the constructor, so get() uses whatever
    // instance the component provider returns at call time.
    return provideNotificationsFrequencyFragment(module, activityComponentProvider.get());
  }

  public static ActivityModule_ProvideNotificationsFrequencyFragmentFactory create(
      ActivityModule module, Provider<ActivityComponent> activityComponentProvider) {
    return new ActivityModule_ProvideNotificationsFrequencyFragmentFactory(module, activityComponentProvider);
  }

  /**
   * Static path for callers that already hold the component. It throws NullPointerException if the
   * module yields null.
   */
  public static FragmentBuilder<?> provideNotificationsFrequencyFragment(ActivityModule instance,
      ActivityComponent activityComponent) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsFrequencyFragment(activityComponent));
  }
}

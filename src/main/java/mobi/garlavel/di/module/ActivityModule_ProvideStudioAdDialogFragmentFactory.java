/*
 * Hands out a FragmentBuilder by calling ActivityModule.provideStudioAdDialogFragment with an
 * ActivityComponent taken from its provider on each get(). Both get() and outside callers go
 * through the static provideStudioAdDialogFragment, which holds the only null check.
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
 * The ActivityScope metadata only records the scope. This class keeps no instance, so every get()
 * asks the module for a new builder.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
public final class ActivityModule_ProvideStudioAdDialogFragmentFactory implements Factory<FragmentBuilder<?>> {
  private final ActivityModule module;

  /**
   * The component is held as a Provider, so it is looked up only when get() runs, never at
   * construction.
   */
  private final Provider<ActivityComponent> componentProvider;

  public ActivityModule_ProvideStudioAdDialogFragmentFactory(ActivityModule module,
      Provider<ActivityComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    return provideStudioAdDialogFragment(module, componentProvider.get());
  }

  public static ActivityModule_ProvideStudioAdDialogFragmentFactory create(ActivityModule module,
      Provider<ActivityComponent> componentProvider) {
    return new ActivityModule_ProvideStudioAdDialogFragmentFactory(module, componentProvider);
  }

  public static FragmentBuilder<?> provideStudioAdDialogFragment(ActivityModule instance,
      ActivityComponent component) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null FragmentBuilder never leaves this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideStudioAdDialogFragment(component));
  }
}

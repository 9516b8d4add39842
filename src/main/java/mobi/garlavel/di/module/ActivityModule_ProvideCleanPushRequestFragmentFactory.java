/*
 * Supplies the FragmentBuilder bound through ActivityModule.provideCleanPushRequestFragment,
 * handing the current ActivityComponent to the module whenever a builder is requested.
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

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideCleanPushRequestFragmentFactory implements Factory<FragmentBuilder<?>> {
  private final ActivityModule module;

  // The component is fetched inside get(), not in the constructor, so the factory can exist before
  // the component does.
  private final Provider<ActivityComponent> componentProvider;

  public ActivityModule_ProvideCleanPushRequestFragmentFactory(ActivityModule module,
      Provider<ActivityComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    // Every call asks the module for a builder again; ActivityScope is recorded only as metadata,
    // and this class stores no instance.
    return provideCleanPushRequestFragment(module, componentProvider.get());
  }

  public static ActivityModule_ProvideCleanPushRequestFragmentFactory create(ActivityModule module,
      Provider<ActivityComponent> componentProvider) {
    // Same as calling the constructor with the same two arguments.
    return new ActivityModule_ProvideCleanPushRequestFragmentFactory(module, componentProvider);
  }

  public static FragmentBuilder<?> provideCleanPushRequestFragment(ActivityModule module,
      ActivityComponent component) {
    // Usable without a factory when a component is already available. A null from the module
    // raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCleanPushRequestFragment(component));
  }
}

/*
 * Supplies the FragmentBuilder bound through ActivityModule.provideAfBlockingFragment, passing the
 * ActivityComponent obtained at request time. The type argument is a wildcard, so consumers only
 * see a FragmentBuilder<?>.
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
 * ActivityScope appears only as metadata; the factory holds no instance, so each get() reaches the
 * module again.
 */
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideAfBlockingFragmentFactory implements Factory<FragmentBuilder<?>> {
  private final ActivityModule module;

  // The component is resolved lazily per request, not when the factory is built.
  private final Provider<ActivityComponent> componentProvider;

  public ActivityModule_ProvideAfBlockingFragmentFactory(ActivityModule module,
      Provider<ActivityComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    // The component provider is called first, then the module runs with that component.
    return provideAfBlockingFragment(module, componentProvider.get());
  }

  public static ActivityModule_ProvideAfBlockingFragmentFactory create(ActivityModule module,
      Provider<ActivityComponent> componentProvider) {
    return new ActivityModule_ProvideAfBlockingFragmentFactory(module, componentProvider);
  }

  public static FragmentBuilder<?> provideAfBlockingFragment(ActivityModule module,
      ActivityComponent component) {
    // Callers that already hold a component can call this directly. A null result from the module
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAfBlockingFragment(component));
  }
}

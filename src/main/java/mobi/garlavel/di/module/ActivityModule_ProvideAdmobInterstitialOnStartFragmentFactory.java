/*
 * Supplies the FragmentBuilder bound through
 * ActivityModule.provideAdmobInterstitialOnStartFragment by handing the current ActivityComponent
 * to the module. The builder type is a wildcard, so callers get a FragmentBuilder<?> and cannot
 * rely on its concrete type parameter.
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
public final class ActivityModule_ProvideAdmobInterstitialOnStartFragmentFactory implements Factory<FragmentBuilder<?>> {
  private final ActivityModule module;

  // Read on each get() and passed unchanged to the module.
  private final Provider<ActivityComponent> componentProvider;

  public ActivityModule_ProvideAdmobInterstitialOnStartFragmentFactory(ActivityModule module,
      Provider<ActivityComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    // No instance is kept despite the ActivityScope metadata, so repeated calls build a fresh
    // FragmentBuilder through the module each time.
    return provideAdmobInterstitialOnStartFragment(module, componentProvider.get());
  }

  public static ActivityModule_ProvideAdmobInterstitialOnStartFragmentFactory create(
      ActivityModule module, Provider<ActivityComponent> componentProvider) {
    return new ActivityModule_ProvideAdmobInterstitialOnStartFragmentFactory(module, componentProvider);
  }

  public static FragmentBuilder<?> provideAdmobInterstitialOnStartFragment(ActivityModule module,
      ActivityComponent component) {
    // A null builder from the module fails here with a NullPointerException instead of reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(module.provideAdmobInterstitialOnStartFragment(component));
  }
}

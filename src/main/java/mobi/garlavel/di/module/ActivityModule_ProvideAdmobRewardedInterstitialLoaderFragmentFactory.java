/*
 * Supplies the FragmentBuilder bound through
 * ActivityModule.provideAdmobRewardedInterstitialLoaderFragment. The factory only stores the
 * module and a component provider; the component is fetched when a builder is requested and given
 * to the module unchanged.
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
public final class ActivityModule_ProvideAdmobRewardedInterstitialLoaderFragmentFactory implements Factory<FragmentBuilder<?>> {
  private final ActivityModule module;

  // Not called until get(), so constructing this factory does not require the component to exist
  // yet.
  private final Provider<ActivityComponent> componentProvider;

  public ActivityModule_ProvideAdmobRewardedInterstitialLoaderFragmentFactory(
      ActivityModule module, Provider<ActivityComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public FragmentBuilder<?> get() {
    // Each call fetches the component and asks the module for a new builder, since this class
    // caches nothing even though ActivityScope is recorded.
    return provideAdmobRewardedInterstitialLoaderFragment(module, componentProvider.get());
  }

  public static ActivityModule_ProvideAdmobRewardedInterstitialLoaderFragmentFactory create(
      ActivityModule module, Provider<ActivityComponent> componentProvider) {
    // Static alternative to the constructor, taking the same arguments in the same order.
    return new ActivityModule_ProvideAdmobRewardedInterstitialLoaderFragmentFactory(module, componentProvider);
  }

  public static FragmentBuilder<?> provideAdmobRewardedInterstitialLoaderFragment(
      ActivityModule module, ActivityComponent component) {
    // checkNotNullFromProvides turns a null builder into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAdmobRewardedInterstitialLoaderFragment(component));
  }
}

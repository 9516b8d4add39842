/*
 * Adapts NavigationModule.provideRouter to Dagger's Factory interface. get() calls the module on
 * every request and throws if it returns null. The scope metadata records UiFeatureScope; caching
 * comes from the DoubleCheck wrapper in the UI component, which makes one router per component.
 */
package mobi.garlavel.challenges.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mobi.garlavel.challenges.impl.navigation.ChallengeRouter;

@ScopeMetadata("mobi.garlavel.common.di.UiFeatureScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationModule_ProvideRouterFactory implements Factory<ChallengeRouter> {
  private final NavigationModule module;

  public NavigationModule_ProvideRouterFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public ChallengeRouter get() {
    // Not cached here; each get() calls the module method again.
    return provideRouter(module);
  }

  public static NavigationModule_ProvideRouterFactory create(NavigationModule module) {
    return new NavigationModule_ProvideRouterFactory(module);
  }

  public static ChallengeRouter provideRouter(NavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouter());
  }
}

/*
 * Adapts NavigationModule.providesNavigationHolder to Dagger's Factory interface. Each get() calls
 * the module and rejects a null result. The UiFeatureScope metadata matches the DoubleCheck
 * wrapping in the UI component, so the fragments of one component share one navigator holder.
 */
package mobi.garlavel.challenges.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.terrakok.cicerone.NavigatorHolder;

@ScopeMetadata("mobi.garlavel.common.di.UiFeatureScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationModule_ProvidesNavigationHolderFactory implements Factory<NavigatorHolder> {
  private final NavigationModule module;

  public NavigationModule_ProvidesNavigationHolderFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public NavigatorHolder get() {
    // Each call delegates to the module with no memoization of its own.
    return providesNavigationHolder(module);
  }

  public static NavigationModule_ProvidesNavigationHolderFactory create(NavigationModule module) {
    return new NavigationModule_ProvidesNavigationHolderFactory(module);
  }

  public static NavigatorHolder providesNavigationHolder(NavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesNavigationHolder());
  }
}

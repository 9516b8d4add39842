/*
 * Produces a Boolean from ToolbarFragmentModule.unreadRecommendedCriterion, which depends only on
 * the injected Fragment. Each get() fetches the fragment and re-evaluates; the factory holds no
 * cached value.
 */
package mobi.garlavel.di.ab;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A {@link Factory} generated from {@link ToolbarFragmentModule}.
 */
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ToolbarFragmentModule_ProvideUnreadsRecommendedCriterionFactory implements Factory<Boolean> {
  private final ToolbarFragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public ToolbarFragmentModule_ProvideUnreadsRecommendedCriterionFactory(
      ToolbarFragmentModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    // Queries the fragment provider on every call and boxes the module's primitive boolean into a
    // Boolean.
    return provideUnreadsRecommendedCriterion(module, fragmentProvider.get());
  }

  public static ToolbarFragmentModule_ProvideUnreadsRecommendedCriterionFactory create(
      ToolbarFragmentModule module, Provider<Fragment> fragmentProvider) {
    return new ToolbarFragmentModule_ProvideUnreadsRecommendedCriterionFactory(module, fragmentProvider);
  }

  /**
   * Delegates to the module's unreadRecommendedCriterion, whose name differs from this method's
   * provideUnreads… name. The boolean result cannot be null.
   */
  public static boolean provideUnreadsRecommendedCriterion(ToolbarFragmentModule instance,
      Fragment fragment) {
    return instance.unreadRecommendedCriterion(fragment);
  }
}

/*
 * Produces a Boolean from ToolbarFragmentModule.fullscreenCriterion, evaluated against the
 * injected Fragment and a VerticalFeedBarrelCriterion. Both are fetched from their providers on
 * every get() call and the primitive result is boxed, so nothing is cached here.
 */
package mobi.garlavel.di.ab;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;

/**
 * A {@link Factory} generated from {@link ToolbarFragmentModule}.
 */
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ToolbarFragmentModule_ProvideFullscreenCriterionFactory implements Factory<Boolean> {
  private final ToolbarFragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  public ToolbarFragmentModule_ProvideFullscreenCriterionFactory(ToolbarFragmentModule module,
      Provider<Fragment> fragmentProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
  }

  @Override
  public Boolean get() {
    // The fragment is resolved first, then the criterion object. Both are passed through without
    // any check.
    return provideFullscreenCriterion(module, fragmentProvider.get(), verticalFeedBarrelCriterionProvider.get());
  }

  public static ToolbarFragmentModule_ProvideFullscreenCriterionFactory create(
      ToolbarFragmentModule module, Provider<Fragment> fragmentProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    return new ToolbarFragmentModule_ProvideFullscreenCriterionFactory(module, fragmentProvider, verticalFeedBarrelCriterionProvider);
  }

  /**
   * Direct entry taking resolved arguments; it returns the module's primitive boolean unchanged.
   */
  public static boolean provideFullscreenCriterion(ToolbarFragmentModule instance,
      Fragment fragment, VerticalFeedBarrelCriterion verticalFeedBarrelCriterion) {
    return instance.fullscreenCriterion(fragment, verticalFeedBarrelCriterion);
  }
}

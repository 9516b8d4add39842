/*
 * Produces a Boolean from ToolbarFragmentModule.newSectionNamesAuthCriterion, using the injected
 * Fragment and a NewSectionNamesCriterion. Its shape matches the factory that calls
 * newSectionNamesCriterion, but it calls a different module method. Both inputs are resolved on
 * every get() call, and nothing is cached.
 */
package mobi.garlavel.di.ab;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.ab.NewSectionNamesCriterion;

/**
 * A {@link Factory} generated from {@link ToolbarFragmentModule}.
 */
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ToolbarFragmentModule_ProvideNewSectionNamesAuthCriterionFactory implements Factory<Boolean> {
  private final ToolbarFragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider;

  public ToolbarFragmentModule_ProvideNewSectionNamesAuthCriterionFactory(
      ToolbarFragmentModule module, Provider<Fragment> fragmentProvider,
      Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.newSectionNamesCriterionProvider = newSectionNamesCriterionProvider;
  }

  @Override
  public Boolean get() {
    // The criterion object is resolved eagerly here. In the gallery toolbar factory the same type
    // is passed as a Lazy.
    return provideNewSectionNamesAuthCriterion(module, fragmentProvider.get(), newSectionNamesCriterionProvider.get());
  }

  public static ToolbarFragmentModule_ProvideNewSectionNamesAuthCriterionFactory create(
      ToolbarFragmentModule module, Provider<Fragment> fragmentProvider,
      Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider) {
    return new ToolbarFragmentModule_ProvideNewSectionNamesAuthCriterionFactory(module, fragmentProvider, newSectionNamesCriterionProvider);
  }

  /**
   * Forwards resolved arguments unchanged. The primitive boolean result needs no null check.
   */
  public static boolean provideNewSectionNamesAuthCriterion(ToolbarFragmentModule instance,
      Fragment fragment, NewSectionNamesCriterion newSectionNamesCriterion) {
    return instance.newSectionNamesAuthCriterion(fragment, newSectionNamesCriterion);
  }
}

/*
 * Produces a Boolean from ToolbarFragmentModule.newSectionNamesCriterion, using the injected
 * Fragment and a NewSectionNamesCriterion object. Both are fetched on every get() call, the
 * primitive result is boxed, and the factory keeps no state besides its providers.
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
public final class ToolbarFragmentModule_ProvideNewSectionNamesCriterionFactory implements Factory<Boolean> {
  private final ToolbarFragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider;

  public ToolbarFragmentModule_ProvideNewSectionNamesCriterionFactory(ToolbarFragmentModule module,
      Provider<Fragment> fragmentProvider,
      Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.newSectionNamesCriterionProvider = newSectionNamesCriterionProvider;
  }

  @Override
  public Boolean get() {
    // The fragment is fetched first, then the criterion. The criterion object is requested from
    // its provider on every call, so whether it is reused depends on that provider.
    return provideNewSectionNamesCriterion(module, fragmentProvider.get(), newSectionNamesCriterionProvider.get());
  }

  public static ToolbarFragmentModule_ProvideNewSectionNamesCriterionFactory create(
      ToolbarFragmentModule module, Provider<Fragment> fragmentProvider,
      Provider<NewSectionNamesCriterion> newSectionNamesCriterionProvider) {
    return new ToolbarFragmentModule_ProvideNewSectionNamesCriterionFactory(module, fragmentProvider, newSectionNamesCriterionProvider);
  }

  /**
   * Entry for callers with resolved arguments. It calls a different module method from the auth
   * variant above, even though the parameters are the same.
   */
  public static boolean provideNewSectionNamesCriterion(ToolbarFragmentModule instance,
      Fragment fragment, NewSectionNamesCriterion newSectionNamesCriterion) {
    return instance.newSectionNamesCriterion(fragment, newSectionNamesCriterion);
  }
}

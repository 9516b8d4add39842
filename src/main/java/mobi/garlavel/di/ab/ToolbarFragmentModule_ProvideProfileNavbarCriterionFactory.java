/*
 * Produces a Boolean from ToolbarFragmentModule.profileNavbarCriterion, evaluated for the injected
 * Fragment with a ProfileNavbarCriterion. Both dependencies are resolved again on each get(), and
 * the boolean is boxed, so a change in either input shows up on the next call.
 */
package mobi.garlavel.di.ab;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.ab.ProfileNavbarCriterion;

/**
 * A {@link Factory} generated from {@link ToolbarFragmentModule}.
 */
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ToolbarFragmentModule_ProvideProfileNavbarCriterionFactory implements Factory<Boolean> {
  private final ToolbarFragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<ProfileNavbarCriterion> profileNavbarCriterionProvider;

  public ToolbarFragmentModule_ProvideProfileNavbarCriterionFactory(ToolbarFragmentModule module,
      Provider<Fragment> fragmentProvider,
      Provider<ProfileNavbarCriterion> profileNavbarCriterionProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.profileNavbarCriterionProvider = profileNavbarCriterionProvider;
  }

  @Override
  public Boolean get() {
    // Arguments are resolved left to right: fragment, then criterion. Neither is null-checked
    // before the module call.
    return provideProfileNavbarCriterion(module, fragmentProvider.get(), profileNavbarCriterionProvider.get());
  }

  public static ToolbarFragmentModule_ProvideProfileNavbarCriterionFactory create(
      ToolbarFragmentModule module, Provider<Fragment> fragmentProvider,
      Provider<ProfileNavbarCriterion> profileNavbarCriterionProvider) {
    return new ToolbarFragmentModule_ProvideProfileNavbarCriterionFactory(module, fragmentProvider, profileNavbarCriterionProvider);
  }

  /**
   * Forwards resolved arguments straight to the module. The boolean return cannot be null.
   */
  public static boolean provideProfileNavbarCriterion(ToolbarFragmentModule instance,
      Fragment fragment, ProfileNavbarCriterion profileNavbarCriterion) {
    return instance.profileNavbarCriterion(fragment, profileNavbarCriterion);
  }
}

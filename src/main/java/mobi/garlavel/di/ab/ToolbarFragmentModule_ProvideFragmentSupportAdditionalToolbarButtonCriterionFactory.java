/*
 * Produces a Boolean by passing the injected Fragment to
 * ToolbarFragmentModule.fragmentSupportAdditionalToolbarButtonCriterion. Each get() fetches the
 * fragment again and re-evaluates the criterion; the factory caches nothing.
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
public final class ToolbarFragmentModule_ProvideFragmentSupportAdditionalToolbarButtonCriterionFactory implements Factory<Boolean> {
  private final ToolbarFragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public ToolbarFragmentModule_ProvideFragmentSupportAdditionalToolbarButtonCriterionFactory(
      ToolbarFragmentModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    // The module's primitive boolean is boxed to Boolean here, and the fragment provider is
    // queried on every call.
    return provideFragmentSupportAdditionalToolbarButtonCriterion(module, fragmentProvider.get());
  }

  public static ToolbarFragmentModule_ProvideFragmentSupportAdditionalToolbarButtonCriterionFactory create(
      ToolbarFragmentModule module, Provider<Fragment> fragmentProvider) {
    return new ToolbarFragmentModule_ProvideFragmentSupportAdditionalToolbarButtonCriterionFactory(module, fragmentProvider);
  }

  /**
   * Static route for callers that already hold the fragment. It needs no null check because the
   * result is a primitive.
   */
  public static boolean provideFragmentSupportAdditionalToolbarButtonCriterion(
      ToolbarFragmentModule instance, Fragment fragment) {
    return instance.fragmentSupportAdditionalToolbarButtonCriterion(fragment);
  }
}

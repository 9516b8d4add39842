/*
 * Supplies a boolean, boxed as Boolean, by passing the Fragment from fragmentProvider to
 * ToolbarFragmentModule.unreadSubscriptionsCriterion. The binding is recorded as fragment-scoped
 * and @Named-qualified, but this class caches nothing, so each get() asks the module again.
 */
package mobi.garlavel.di.ab;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ToolbarFragmentModule_ProvideUnreadsSubscriptionsCriterionFactory implements Factory<Boolean> {
  private final ToolbarFragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public ToolbarFragmentModule_ProvideUnreadsSubscriptionsCriterionFactory(
      ToolbarFragmentModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    return provideUnreadsSubscriptionsCriterion(module, fragmentProvider.get());
  }

  public static ToolbarFragmentModule_ProvideUnreadsSubscriptionsCriterionFactory create(
      ToolbarFragmentModule module, Provider<Fragment> fragmentProvider) {
    return new ToolbarFragmentModule_ProvideUnreadsSubscriptionsCriterionFactory(module, fragmentProvider);
  }

  /**
   * Returns a primitive, so no null check applies. get() autoboxes the result, and create() only
   * stores the module and provider for later calls.
   */
  public static boolean provideUnreadsSubscriptionsCriterion(ToolbarFragmentModule instance,
      Fragment fragment) {
    return instance.unreadSubscriptionsCriterion(fragment);
  }
}

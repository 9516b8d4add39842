/*
 * Supplies the unread collective flag by passing the current fragment from its provider to
 * ToolbarFragmentModule.provideCollectiveCriterion. get fetches the fragment on each call and
 * boxes the module's primitive result into a Boolean; the static helper runs the same module call
 * for callers holding a module and fragment directly.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ToolbarFragmentModule_ProvideCollectiveCriterionFactory implements Factory<Boolean> {
  // Module instance whose method decides the flag; every call delegates to it.
  private final ToolbarFragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public ToolbarFragmentModule_ProvideCollectiveCriterionFactory(ToolbarFragmentModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    return provideCollectiveCriterion(module, fragmentProvider.get());
  }

  public static ToolbarFragmentModule_ProvideCollectiveCriterionFactory create(
      ToolbarFragmentModule module, Provider<Fragment> fragmentProvider) {
    return new ToolbarFragmentModule_ProvideCollectiveCriterionFactory(module, fragmentProvider);
  }

  public static boolean provideCollectiveCriterion(ToolbarFragmentModule instance,
      Fragment fragment) {
    return instance.provideCollectiveCriterion(fragment);
  }
}

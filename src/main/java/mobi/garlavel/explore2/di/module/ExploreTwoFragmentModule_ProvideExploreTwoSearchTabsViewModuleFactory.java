/*
 * Hands out ExploreTwoSearchTabsViewModel by asking the stored module instance for one, passing
 * the Fragment taken from fragmentProvider at the moment get() runs. The module object is held
 * directly, not through a provider, because the method called on it is an instance method. Nothing
 * is cached, so every get() triggers a fresh module call.
 */
package mobi.garlavel.explore2.di.module;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.explore2.ui.fragment.search.viewmodel.ExploreTwoSearchTabsViewModel;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ExploreTwoFragmentModule_ProvideExploreTwoSearchTabsViewModuleFactory implements Factory<ExploreTwoSearchTabsViewModel> {
  private final ExploreTwoFragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public ExploreTwoFragmentModule_ProvideExploreTwoSearchTabsViewModuleFactory(
      ExploreTwoFragmentModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ExploreTwoSearchTabsViewModel get() {
    return provideExploreTwoSearchTabsViewModule(module, fragmentProvider.get());
  }

  public static ExploreTwoFragmentModule_ProvideExploreTwoSearchTabsViewModuleFactory create(
      ExploreTwoFragmentModule module, Provider<Fragment> fragmentProvider) {
    return new ExploreTwoFragmentModule_ProvideExploreTwoSearchTabsViewModuleFactory(module, fragmentProvider);
  }

  public static ExploreTwoSearchTabsViewModel provideExploreTwoSearchTabsViewModule(
      ExploreTwoFragmentModule instance, Fragment fragment) {
    // A null from the module method fails here with NullPointerException instead of being injected
    // into a dependent class.
    return Preconditions.checkNotNullFromProvides(instance.provideExploreTwoSearchTabsViewModule(fragment));
  }
}

/*
 * Creates BlockedListViewController instances for Dagger, taking the Fragment and
 * MessengerNavigator from their providers each time get() is called. The static create() builds
 * the factory and newInstance() calls the constructor with dependencies already resolved. The
 * scope metadata names FragmentScope, matching the annotation on the controller.
 */
package mobi.garlavel.profile.settings.common.privacy.blockedlist;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.messenger.ui.MessengerNavigator;

@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BlockedListViewController_Factory implements Factory<BlockedListViewController> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<MessengerNavigator> navigatorProvider;

  public BlockedListViewController_Factory(Provider<Fragment> fragmentProvider,
      Provider<MessengerNavigator> navigatorProvider) {
    this.fragmentProvider = fragmentProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public BlockedListViewController get() {
    // Each call asks both providers again, so this class itself never caches the controller.
    return newInstance(fragmentProvider.get(), navigatorProvider.get());
  }

  public static BlockedListViewController_Factory create(
      Provider<Fragment> fragmentProvider, Provider<MessengerNavigator> navigatorProvider) {
    return new BlockedListViewController_Factory(fragmentProvider, navigatorProvider);
  }

  public static BlockedListViewController newInstance(Fragment fragment,
      MessengerNavigator navigator) {
    return new BlockedListViewController(fragment, navigator);
  }
}

/*
 * Creates a UserListItemBinder from a Fragment and an AuthSessionManager. get() asks both
 * providers, fragment first, and forwards the results to newInstance(). The empty ScopeMetadata
 * annotation marks the binding as unscoped, and nothing is cached here, so each get() gives a new
 * binder.
 */
package mobi.garlavel.common.mobi.garlavel.data.user;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.social.auth.AuthSessionManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserListItemBinder_Factory implements Factory<UserListItemBinder> {
  /**
   * The fragment is requested by its general Fragment type, so the binder receives whatever
   * Fragment the surrounding graph binds.
   */
  private final Provider<Fragment> fragmentProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  public UserListItemBinder_Factory(Provider<Fragment> fragmentProvider,
      Provider<AuthSessionManager> authSessionManagerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
  }

  @Override
  public UserListItemBinder get() {
    return newInstance(fragmentProvider.get(), authSessionManagerProvider.get());
  }

  public static UserListItemBinder_Factory create(Provider<Fragment> fragmentProvider,
      Provider<AuthSessionManager> authSessionManagerProvider) {
    return new UserListItemBinder_Factory(fragmentProvider, authSessionManagerProvider);
  }

  public static UserListItemBinder newInstance(Fragment fragment,
      AuthSessionManager authSessionManager) {
    return new UserListItemBinder(fragment, authSessionManager);
  }
}

/*
 * Assembles UserListItemViewController from five dependencies. get() calls each provider in turn,
 * from the fragment through to the subscribe navigator, and hands the results to newInstance(),
 * which invokes the controller's constructor. The binding carries no scope, so every get() builds
 * a new controller, along with any fresh dependencies that unscoped providers return.
 */
package mobi.garlavel.common.mobi.garlavel.data.user;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.data.user.UserSubscribesManager;
import mobi.garlavel.social.auth.AuthSessionManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserListItemViewController_Factory implements Factory<UserListItemViewController> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<UserSubscribesManager> subscribesManagerProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  /**
   * The binder comes from its own provider, which can be a UserListItemBinder_Factory, so each
   * controller built here may receive a new binder.
   */
  private final Provider<UserListItemBinder> binderProvider;

  /**
   * The provider is typed as the IUserSubscribeNavigator interface, so a module binding decides
   * the concrete navigator, such as the provideUserSubscribeNavigator factory in the di package.
   */
  private final Provider<IUserSubscribeNavigator> navigatorProvider;

  public UserListItemViewController_Factory(Provider<Fragment> fragmentProvider,
      Provider<UserSubscribesManager> subscribesManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<UserListItemBinder> binderProvider,
      Provider<IUserSubscribeNavigator> navigatorProvider) {
    this.fragmentProvider = fragmentProvider;
    this.subscribesManagerProvider = subscribesManagerProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.binderProvider = binderProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public UserListItemViewController get() {
    // A provider that throws stops the build before the constructor runs, and the providers later
    // in the argument list are not called.
    return newInstance(fragmentProvider.get(), subscribesManagerProvider.get(), authSessionManagerProvider.get(), binderProvider.get(), navigatorProvider.get());
  }

  public static UserListItemViewController_Factory create(Provider<Fragment> fragmentProvider,
      Provider<UserSubscribesManager> subscribesManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<UserListItemBinder> binderProvider,
      Provider<IUserSubscribeNavigator> navigatorProvider) {
    return new UserListItemViewController_Factory(fragmentProvider, subscribesManagerProvider, authSessionManagerProvider, binderProvider, navigatorProvider);
  }

  public static UserListItemViewController newInstance(Fragment fragment,
      UserSubscribesManager subscribesManager, AuthSessionManager authSessionManager,
      UserListItemBinder binder, IUserSubscribeNavigator navigator) {
    return new UserListItemViewController(fragment, subscribesManager, authSessionManager, binder, navigator);
  }
}

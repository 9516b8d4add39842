/*
 * Sets the two injectable fields of a FragmentLogoutView, the logout presenter and the root
 * navigation controller. The constructor only keeps the providers. injectMembers calls get on both
 * of them and hands the results to the static setters, in the order presenter then navigation
 * controller.
 */
package mobi.garlavel.social.auth.logout;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.main.menu.navigation.RootNavigationController;

@DaggerGenerated
@QualifierMetadata
public final class FragmentLogoutView_MembersInjector implements MembersInjector<FragmentLogoutView> {
  private final Provider<ILogoutPresenter> logoutPresenterProvider;

  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  public FragmentLogoutView_MembersInjector(Provider<ILogoutPresenter> logoutPresenterProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider) {
    this.logoutPresenterProvider = logoutPresenterProvider;
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
  }

  public static MembersInjector<FragmentLogoutView> create(
      Provider<ILogoutPresenter> logoutPresenterProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider) {
    return new FragmentLogoutView_MembersInjector(logoutPresenterProvider, rootNavigationControllerProvider);
  }

  @Override
  public void injectMembers(FragmentLogoutView instance) {
    // Both values are fetched eagerly, so both fields are set when this method returns. A second
    // call fetches both again and replaces them.
    injectLogoutPresenter(instance, logoutPresenterProvider.get());
    injectRootNavigationController(instance, rootNavigationControllerProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.social.auth.logout.FragmentLogoutView.logoutPresenter")
  public static void injectLogoutPresenter(FragmentLogoutView instance,
      ILogoutPresenter logoutPresenter) {
    // The plain field write relies on the view's field being reachable from this package.
    instance.logoutPresenter = logoutPresenter;
  }

  @InjectedFieldSignature("mobi.garlavel.social.auth.logout.FragmentLogoutView.rootNavigationController")
  public static void injectRootNavigationController(FragmentLogoutView instance,
      RootNavigationController rootNavigationController) {
    instance.rootNavigationController = rootNavigationController;
  }
}

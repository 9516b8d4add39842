/*
 * Sets the two injectable fields of a SocialFragmentLoginView, the login presenter and the root
 * navigation controller, from providers stored at construction. Each injectMembers call fetches
 * both objects eagerly with get, presenter first, and writes them through the two public static
 * setters. Other injectors may call those setters too.
 */
package mobi.garlavel.social.auth.login.social;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.main.menu.navigation.RootNavigationController;

@DaggerGenerated
@QualifierMetadata
public final class SocialFragmentLoginView_MembersInjector implements MembersInjector<SocialFragmentLoginView> {
  /**
   * Whether successive get calls return the same presenter or a new one depends on the binding
   * behind this provider, not on this class.
   */
  private final Provider<ISocialLoginPresenter> socialLoginPresenterProvider;

  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  public SocialFragmentLoginView_MembersInjector(
      Provider<ISocialLoginPresenter> socialLoginPresenterProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider) {
    this.socialLoginPresenterProvider = socialLoginPresenterProvider;
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
  }

  public static MembersInjector<SocialFragmentLoginView> create(
      Provider<ISocialLoginPresenter> socialLoginPresenterProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider) {
    return new SocialFragmentLoginView_MembersInjector(socialLoginPresenterProvider, rootNavigationControllerProvider);
  }

  @Override
  public void injectMembers(SocialFragmentLoginView instance) {
    // Each call reads both providers again, so injecting the same view twice overwrites both
    // fields with newly fetched values.
    injectSocialLoginPresenter(instance, socialLoginPresenterProvider.get());
    injectRootNavigationController(instance, rootNavigationControllerProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.social.auth.login.social.SocialFragmentLoginView.socialLoginPresenter")
  public static void injectSocialLoginPresenter(SocialFragmentLoginView instance,
      ISocialLoginPresenter socialLoginPresenter) {
    // This assignment needs the view's field to be visible from this package.
    instance.socialLoginPresenter = socialLoginPresenter;
  }

  @InjectedFieldSignature("mobi.garlavel.social.auth.login.social.SocialFragmentLoginView.rootNavigationController")
  public static void injectRootNavigationController(SocialFragmentLoginView instance,
      RootNavigationController rootNavigationController) {
    instance.rootNavigationController = rootNavigationController;
  }
}

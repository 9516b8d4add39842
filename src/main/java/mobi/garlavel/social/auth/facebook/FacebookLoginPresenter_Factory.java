/*
 * Builds the FacebookLoginPresenter that FacebookLoginFragment_MembersInjector places into the
 * fragment. On each get call the factory resolves the error manager, the interactions, the auth
 * result manager and the keyboard controller, then passes them to newInstance. Resolving the
 * interactions provider runs FacebookLoginInteractions_Factory, which pulls an AuthController and
 * preferences in turn. The presenter's FragmentScope is only recorded here; the factory itself
 * builds a new presenter on every get call.
 */
package mobi.garlavel.social.auth.facebook;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.social.auth.home.AuthResultManager;
import mobi.garlavel.social.auth.home.SocialAuthErrorManager;

@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FacebookLoginPresenter_Factory implements Factory<FacebookLoginPresenter> {
  private final Provider<SocialAuthErrorManager> socialAuthErrorManagerProvider;

  // This is the link between the presenter and the AuthController chain. Any failure while
  // building the interactions or their dependencies surfaces from this provider's get call.
  private final Provider<FacebookLoginInteractions> interactionsProvider;

  // AuthResultManager is also required by AuthController and RealAuthResultController. When its
  // binding is scoped, all three work with the same manager.
  private final Provider<AuthResultManager> authResultManagerProvider;

  private final Provider<KeyboardController> keyboardControllerProvider;

  public FacebookLoginPresenter_Factory(
      Provider<SocialAuthErrorManager> socialAuthErrorManagerProvider,
      Provider<FacebookLoginInteractions> interactionsProvider,
      Provider<AuthResultManager> authResultManagerProvider,
      Provider<KeyboardController> keyboardControllerProvider) {
    this.socialAuthErrorManagerProvider = socialAuthErrorManagerProvider;
    this.interactionsProvider = interactionsProvider;
    this.authResultManagerProvider = authResultManagerProvider;
    this.keyboardControllerProvider = keyboardControllerProvider;
  }

  @Override
  public FacebookLoginPresenter get() {
    // The dependencies are resolved left to right, in the same order as the constructor
    // parameters. Swapping two of them would not compile, because each has a distinct type.
    return newInstance(socialAuthErrorManagerProvider.get(), interactionsProvider.get(), authResultManagerProvider.get(), keyboardControllerProvider.get());
  }

  public static FacebookLoginPresenter_Factory create(
      Provider<SocialAuthErrorManager> socialAuthErrorManagerProvider,
      Provider<FacebookLoginInteractions> interactionsProvider,
      Provider<AuthResultManager> authResultManagerProvider,
      Provider<KeyboardController> keyboardControllerProvider) {
    return new FacebookLoginPresenter_Factory(socialAuthErrorManagerProvider, interactionsProvider, authResultManagerProvider, keyboardControllerProvider);
  }

  // Direct construction for callers that already hold all four collaborators, with no provider
  // lookups.
  public static FacebookLoginPresenter newInstance(
      SocialAuthErrorManager socialAuthErrorManager,
      FacebookLoginInteractions interactions,
      AuthResultManager authResultManager,
      KeyboardController keyboardController) {
    return new FacebookLoginPresenter(socialAuthErrorManager, interactions, authResultManager, keyboardController);
  }
}

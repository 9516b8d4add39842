/*
 * Supplies SocialAuthProfileStubViewController to Dagger from a SocialButtonsPresenter provider.
 * get pulls a presenter on each call and hands it to newInstance, which calls the constructor.
 * create wraps a provider, and newInstance can be used directly with a presenter that is already
 * at hand.
 */
package mobi.garlavel.profile.stub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.social.auth.home.social.SocialButtonsPresenter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SocialAuthProfileStubViewController_Factory implements Factory<SocialAuthProfileStubViewController> {
  private final Provider<SocialButtonsPresenter> socialButtonsPresenterProvider;

  public SocialAuthProfileStubViewController_Factory(
      Provider<SocialButtonsPresenter> socialButtonsPresenterProvider) {
    this.socialButtonsPresenterProvider = socialButtonsPresenterProvider;
  }

  @Override
  public SocialAuthProfileStubViewController get() {
    // No instance is cached, so each call creates a new controller around the presenter the
    // provider returns then.
    return newInstance(socialButtonsPresenterProvider.get());
  }

  public static SocialAuthProfileStubViewController_Factory create(
      Provider<SocialButtonsPresenter> socialButtonsPresenterProvider) {
    return new SocialAuthProfileStubViewController_Factory(socialButtonsPresenterProvider);
  }

  public static SocialAuthProfileStubViewController newInstance(
      SocialButtonsPresenter socialButtonsPresenter) {
    return new SocialAuthProfileStubViewController(socialButtonsPresenter);
  }
}

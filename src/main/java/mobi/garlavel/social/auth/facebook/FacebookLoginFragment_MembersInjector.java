/*
 * Fills the two injectable fields of an existing FacebookLoginFragment: its presenter and its
 * inner events tracker. injectMembers pulls one value from each provider and routes it through the
 * static inject methods, which assign the fields directly. Because of that direct assignment the
 * fields must be visible from this package. The fragment must already be constructed, since this
 * class only sets fields.
 */
package mobi.garlavel.social.auth.facebook;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FacebookLoginFragment_MembersInjector implements MembersInjector<FacebookLoginFragment> {
  // Resolving this provider builds the presenter through its own factory, which in turn resolves
  // FacebookLoginInteractions.
  private final Provider<FacebookLoginPresenter> facebookLoginPresenterProvider;

  private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

  public FacebookLoginFragment_MembersInjector(
      Provider<FacebookLoginPresenter> facebookLoginPresenterProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider) {
    this.facebookLoginPresenterProvider = facebookLoginPresenterProvider;
    this.innerEventsTrackerProvider = innerEventsTrackerProvider;
  }

  @Override
  public void injectMembers(FacebookLoginFragment instance) {
    // The presenter is assigned before the tracker. Every call to injectMembers fetches new values
    // from the providers and overwrites whatever the fields held before.
    injectFacebookLoginPresenter(instance, facebookLoginPresenterProvider.get());
    injectInnerEventsTracker(instance, innerEventsTrackerProvider.get());
  }

  public static MembersInjector<FacebookLoginFragment> create(
      Provider<FacebookLoginPresenter> facebookLoginPresenterProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider) {
    return new FacebookLoginFragment_MembersInjector(facebookLoginPresenterProvider, innerEventsTrackerProvider);
  }

  // The annotation names the exact field that the assignment below writes, so the string and the
  // field must stay in step.
  @InjectedFieldSignature("mobi.garlavel.social.auth.facebook.FacebookLoginFragment.facebookLoginPresenter")
  public static void injectFacebookLoginPresenter(FacebookLoginFragment instance,
      FacebookLoginPresenter facebookLoginPresenter) {
    instance.facebookLoginPresenter = facebookLoginPresenter;
  }

  // Static so that other injectors or tests holding a tracker can set this field without a
  // provider.
  @InjectedFieldSignature("mobi.garlavel.social.auth.facebook.FacebookLoginFragment.innerEventsTracker")
  public static void injectInnerEventsTracker(FacebookLoginFragment instance,
      InnerEventsTracker innerEventsTracker) {
    instance.innerEventsTracker = innerEventsTracker;
  }
}

/*
 * Fills the two injectable fields of a UserAgeChoice2Fragment from providers that the component
 * supplies. create stores the providers; injectMembers then asks each one for a value and writes
 * it straight into the fragment, presenter first and tracker second, through static helpers that a
 * component may also call directly.
 */
package mobi.garlavel.onboarding.ageV2;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;

@QualifierMetadata
@DaggerGenerated
public final class UserAgeChoice2Fragment_MembersInjector implements MembersInjector<UserAgeChoice2Fragment> {
  private final Provider<UserAgeChoice2Presenter> presenterProvider;

  private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

  public UserAgeChoice2Fragment_MembersInjector(
      Provider<UserAgeChoice2Presenter> presenterProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.innerEventsTrackerProvider = innerEventsTrackerProvider;
  }

  public static MembersInjector<UserAgeChoice2Fragment> create(
      Provider<UserAgeChoice2Presenter> presenterProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider) {
    return new UserAgeChoice2Fragment_MembersInjector(presenterProvider, innerEventsTrackerProvider);
  }

  @Override
  public void injectMembers(UserAgeChoice2Fragment instance) {
    // Each injectMembers call reads fresh values from the providers, so injecting the same
    // fragment twice replaces both fields with whatever the providers return the second time.
    injectUserAgeChoice2Presenter(instance, presenterProvider.get());
    injectInnerEventsTracker(instance, innerEventsTrackerProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.onboarding.ageV2.UserAgeChoice2Fragment.userAgeChoice2Presenter")
  public static void injectUserAgeChoice2Presenter(UserAgeChoice2Fragment instance,
      UserAgeChoice2Presenter userAgeChoice2Presenter) {
    // Because the field is assigned directly, it cannot be private and must stay visible within
    // this package.
    instance.userAgeChoice2Presenter = userAgeChoice2Presenter;
  }

  @InjectedFieldSignature("mobi.garlavel.onboarding.ageV2.UserAgeChoice2Fragment.innerEventsTracker")
  public static void injectInnerEventsTracker(UserAgeChoice2Fragment instance,
      InnerEventsTracker innerEventsTracker) {
    instance.innerEventsTracker = innerEventsTracker;
  }
}

/*
 * Creates OnboardingTongueAnalytics objects for Dagger, each one given the InnerEventsTracker that
 * its provider returns at that moment.
 */
package mobi.garlavel.onboarding.tongue.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;

/**
 * Because of this recorded fragment scope, the component wraps this factory in DoubleCheck, so one
 * analytics object is shared per component.
 */
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class OnboardingTongueAnalytics_Factory implements Factory<OnboardingTongueAnalytics> {
  private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

  public OnboardingTongueAnalytics_Factory(Provider<InnerEventsTracker> innerEventsTrackerProvider) {
    this.innerEventsTrackerProvider = innerEventsTrackerProvider;
  }

  @Override
  public OnboardingTongueAnalytics get() {
    // A new tracker lookup and a new analytics object on every call; any caching comes from the
    // wrapper the component adds.
    return newInstance(innerEventsTrackerProvider.get());
  }

  public static OnboardingTongueAnalytics_Factory create(
      Provider<InnerEventsTracker> innerEventsTrackerProvider) {
    return new OnboardingTongueAnalytics_Factory(innerEventsTrackerProvider);
  }

  public static OnboardingTongueAnalytics newInstance(InnerEventsTracker innerEventsTracker) {
    return new OnboardingTongueAnalytics(innerEventsTracker);
  }
}

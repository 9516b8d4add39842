/*
 * Assembles StudioSharingInteractions from an Activity, an events tracker, a studio analytics
 * manager, an ad-on-start manager and a navigator, as a Dagger-generated factory. Four of these
 * dependencies are resolved eagerly on every get. The navigator is passed as a Lazy, so it is
 * created only when first used.
 */
package mobi.garlavel.social.share.studio;

import android.app.Activity;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.interstitial.AdOnStartManager;
import mobi.garlavel.studio.StudioAnalyticsManager;
import mobi.garlavel.studio.StudioNavigator;

/**
 * Unscoped: each get builds a new interactions object, and with it a new Lazy navigator holder.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StudioSharingInteractions_Factory implements Factory<StudioSharingInteractions> {
  // Providers are stored instead of their values, so resolution happens on each get call; the
  // constructor and create only keep the references.
  private final Provider<Activity> activityProvider;

  private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

  private final Provider<StudioAnalyticsManager> analyticsManagerProvider;

  private final Provider<AdOnStartManager> adOnStartManagerProvider;

  private final Provider<StudioNavigator> navigatorProvider;

  public StudioSharingInteractions_Factory(Provider<Activity> activityProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<StudioAnalyticsManager> analyticsManagerProvider,
      Provider<AdOnStartManager> adOnStartManagerProvider,
      Provider<StudioNavigator> navigatorProvider) {
    this.activityProvider = activityProvider;
    this.innerEventsTrackerProvider = innerEventsTrackerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.adOnStartManagerProvider = adOnStartManagerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public StudioSharingInteractions get() {
    // DoubleCheck.lazy makes the first Lazy.get resolve the navigator and later calls reuse it;
    // because a new Lazy is made per get, that cached navigator belongs to one interactions
    // object.
    return newInstance(activityProvider.get(), innerEventsTrackerProvider.get(), analyticsManagerProvider.get(), adOnStartManagerProvider.get(), DoubleCheck.lazy(navigatorProvider));
  }

  public static StudioSharingInteractions_Factory create(Provider<Activity> activityProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<StudioAnalyticsManager> analyticsManagerProvider,
      Provider<AdOnStartManager> adOnStartManagerProvider,
      Provider<StudioNavigator> navigatorProvider) {
    return new StudioSharingInteractions_Factory(activityProvider, innerEventsTrackerProvider, analyticsManagerProvider, adOnStartManagerProvider, navigatorProvider);
  }

  // Takes the navigator as a Lazy, so a caller that skips get must supply its own Lazy wrapper.
  public static StudioSharingInteractions newInstance(Activity activity,
      InnerEventsTracker innerEventsTracker, StudioAnalyticsManager analyticsManager,
      AdOnStartManager adOnStartManager, Lazy<StudioNavigator> navigator) {
    return new StudioSharingInteractions(activity, innerEventsTracker, analyticsManager, adOnStartManager, navigator);
  }
}

/*
 * Builds TopUserInteractions objects for Dagger from four providers: an Activity, an
 * InnerEventsTracker, a UserSubscribesManager and an AuthSessionManager. create stores the
 * providers in a new factory. get resolves each provider once per call and passes the results to
 * newInstance, which calls the constructor directly, so callers that already hold the objects can
 * skip the providers. No scope is declared, so each get call yields a fresh TopUserInteractions.
 */
package mobi.garlavel.gallery.items.elements.users.top.users;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.data.user.UserSubscribesManager;
import mobi.garlavel.social.auth.AuthSessionManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopUserInteractions_Factory implements Factory<TopUserInteractions> {
  private final Provider<Activity> activityProvider;

  private final Provider<InnerEventsTracker> trackerProvider;

  private final Provider<UserSubscribesManager> subscribesManagerProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  public TopUserInteractions_Factory(Provider<Activity> activityProvider,
      Provider<InnerEventsTracker> trackerProvider,
      Provider<UserSubscribesManager> subscribesManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider) {
    this.activityProvider = activityProvider;
    this.trackerProvider = trackerProvider;
    this.subscribesManagerProvider = subscribesManagerProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
  }

  @Override
  public TopUserInteractions get() {
    // Providers are resolved in constructor-argument order, so a provider that throws stops
    // construction before any later provider is asked.
    return newInstance(activityProvider.get(), trackerProvider.get(), subscribesManagerProvider.get(), authSessionManagerProvider.get());
  }

  public static TopUserInteractions_Factory create(Provider<Activity> activityProvider,
      Provider<InnerEventsTracker> trackerProvider,
      Provider<UserSubscribesManager> subscribesManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider) {
    return new TopUserInteractions_Factory(activityProvider, trackerProvider, subscribesManagerProvider, authSessionManagerProvider);
  }

  // Static path for dependencies already in hand; it does no checks, so null arguments reach the
  // constructor unchanged.
  public static TopUserInteractions newInstance(Activity activity, InnerEventsTracker tracker,
      UserSubscribesManager subscribesManager, AuthSessionManager authSessionManager) {
    return new TopUserInteractions(activity, tracker, subscribesManager, authSessionManager);
  }
}

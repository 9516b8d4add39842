/*
 * Creates WatchdogBannerAdManager instances for Dagger from providers of an events tracker, a
 * context and the app-left state machine. get() resolves all three on every call and builds a new
 * manager through newInstance(). No scope is recorded, so no manager is cached here.
 */
package mobi.garlavel.ads;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.appleft.AppLeftStateMachine;
import mobi.garlavel.analytics.inner.InnerEventsTracker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchdogBannerAdManager_Factory implements Factory<WatchdogBannerAdManager> {
  private final Provider<InnerEventsTracker> eventsTrackerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppLeftStateMachine> stateMachineProvider;

  public WatchdogBannerAdManager_Factory(Provider<InnerEventsTracker> eventsTrackerProvider,
      Provider<Context> contextProvider, Provider<AppLeftStateMachine> stateMachineProvider) {
    this.eventsTrackerProvider = eventsTrackerProvider;
    this.contextProvider = contextProvider;
    this.stateMachineProvider = stateMachineProvider;
  }

  @Override
  public WatchdogBannerAdManager get() {
    // Each manager built here makes its own TouchGestureListener in its constructor, so separate
    // get() calls never share touch state or clicked flags.
    return newInstance(eventsTrackerProvider.get(), contextProvider.get(), stateMachineProvider.get());
  }

  public static WatchdogBannerAdManager_Factory create(
      Provider<InnerEventsTracker> eventsTrackerProvider, Provider<Context> contextProvider,
      Provider<AppLeftStateMachine> stateMachineProvider) {
    return new WatchdogBannerAdManager_Factory(eventsTrackerProvider, contextProvider, stateMachineProvider);
  }

  public static WatchdogBannerAdManager newInstance(InnerEventsTracker eventsTracker,
      Context context, AppLeftStateMachine stateMachine) {
    return new WatchdogBannerAdManager(eventsTracker, context, stateMachine);
  }
}

/*
 * Creates WatchdogInterstitialAndRewardedAdManager instances for Dagger from one provider of the
 * app-left state machine.
 */
package mobi.garlavel.ads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.appleft.AppLeftStateMachine;

/**
 * The Singleton scope is only recorded as metadata. get() itself still builds a new manager on
 * each call, so any single-instance guarantee has to come from whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WatchdogInterstitialAndRewardedAdManager_Factory implements Factory<WatchdogInterstitialAndRewardedAdManager> {
  private final Provider<AppLeftStateMachine> stateMachineProvider;

  public WatchdogInterstitialAndRewardedAdManager_Factory(
      Provider<AppLeftStateMachine> stateMachineProvider) {
    this.stateMachineProvider = stateMachineProvider;
  }

  @Override
  public WatchdogInterstitialAndRewardedAdManager get() {
    return newInstance(stateMachineProvider.get());
  }

  public static WatchdogInterstitialAndRewardedAdManager_Factory create(
      Provider<AppLeftStateMachine> stateMachineProvider) {
    return new WatchdogInterstitialAndRewardedAdManager_Factory(stateMachineProvider);
  }

  public static WatchdogInterstitialAndRewardedAdManager newInstance(
      AppLeftStateMachine stateMachine) {
    // get() uses this method, and so can callers that already hold a state machine.
    return new WatchdogInterstitialAndRewardedAdManager(stateMachine);
  }
}

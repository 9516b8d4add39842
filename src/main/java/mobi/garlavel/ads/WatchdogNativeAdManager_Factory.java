/*
 * Creates WatchdogNativeAdManager instances for Dagger from a context provider and an app-left
 * state machine provider. get() resolves both on each call and builds a fresh manager through
 * newInstance(), with no scope recorded.
 */
package mobi.garlavel.ads;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.appleft.AppLeftStateMachine;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchdogNativeAdManager_Factory implements Factory<WatchdogNativeAdManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AppLeftStateMachine> stateMachineProvider;

  public WatchdogNativeAdManager_Factory(Provider<Context> contextProvider,
      Provider<AppLeftStateMachine> stateMachineProvider) {
    this.contextProvider = contextProvider;
    this.stateMachineProvider = stateMachineProvider;
  }

  @Override
  public WatchdogNativeAdManager get() {
    // The context is resolved before the state machine, following Java's left-to-right argument
    // order.
    return newInstance(contextProvider.get(), stateMachineProvider.get());
  }

  public static WatchdogNativeAdManager_Factory create(Provider<Context> contextProvider,
      Provider<AppLeftStateMachine> stateMachineProvider) {
    return new WatchdogNativeAdManager_Factory(contextProvider, stateMachineProvider);
  }

  /**
   * Callers with both values in hand can build a manager here without providers.
   */
  public static WatchdogNativeAdManager newInstance(Context context,
      AppLeftStateMachine stateMachine) {
    return new WatchdogNativeAdManager(context, stateMachine);
  }
}

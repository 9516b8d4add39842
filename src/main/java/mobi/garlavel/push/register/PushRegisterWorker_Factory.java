/*
 * Builds PushRegisterWorker objects for Dagger by fetching a PushRegisterAnalytics from its
 * provider on each get() and passing it to the constructor through newInstance. create wraps that
 * provider.
 */
package mobi.garlavel.push.register;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded here as metadata, while get() builds a new worker on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PushRegisterWorker_Factory implements Factory<PushRegisterWorker> {
  private final Provider<PushRegisterAnalytics> analyticsProvider;

  public PushRegisterWorker_Factory(Provider<PushRegisterAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PushRegisterWorker get() {
    return newInstance(analyticsProvider.get());
  }

  public static PushRegisterWorker_Factory create(
      Provider<PushRegisterAnalytics> analyticsProvider) {
    return new PushRegisterWorker_Factory(analyticsProvider);
  }

  public static PushRegisterWorker newInstance(PushRegisterAnalytics analytics) {
    return new PushRegisterWorker(analytics);
  }
}

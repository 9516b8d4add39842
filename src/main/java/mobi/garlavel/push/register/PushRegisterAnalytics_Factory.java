/*
 * Builds PushRegisterAnalytics objects for Dagger. get() fetches an InnerEventsTracker and an
 * InstallationRepository from their providers and passes both to newInstance, which calls the
 * constructor. create wraps the two providers in this factory.
 */
package mobi.garlavel.push.register;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.installation.InstallationRepository;

/**
 * Empty scope metadata means no scope is recorded, and each get() returns a newly constructed
 * PushRegisterAnalytics.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushRegisterAnalytics_Factory implements Factory<PushRegisterAnalytics> {
  private final Provider<InnerEventsTracker> trackerProvider;

  private final Provider<InstallationRepository> installationRepositoryProvider;

  public PushRegisterAnalytics_Factory(Provider<InnerEventsTracker> trackerProvider,
      Provider<InstallationRepository> installationRepositoryProvider) {
    this.trackerProvider = trackerProvider;
    this.installationRepositoryProvider = installationRepositoryProvider;
  }

  @Override
  public PushRegisterAnalytics get() {
    // Both dependencies are fetched on every get(), tracker first, before the constructor runs.
    return newInstance(trackerProvider.get(), installationRepositoryProvider.get());
  }

  public static PushRegisterAnalytics_Factory create(Provider<InnerEventsTracker> trackerProvider,
      Provider<InstallationRepository> installationRepositoryProvider) {
    return new PushRegisterAnalytics_Factory(trackerProvider, installationRepositoryProvider);
  }

  public static PushRegisterAnalytics newInstance(InnerEventsTracker tracker,
      InstallationRepository installationRepository) {
    return new PushRegisterAnalytics(tracker, installationRepository);
  }
}

/*
 * Builds VersionManager objects for Dagger from four providers held by the factory. create wraps
 * the providers in a new factory, get pulls one value from each provider and hands them to
 * newInstance, and newInstance calls the VersionManager constructor directly. The factory keeps no
 * cache, so every get call builds a fresh VersionManager. The singleton scope named in the
 * annotation is only recorded as metadata and is not enforced by this class.
 */
package mobi.garlavel.app.controllers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.flyer.AppsFlyerLogger;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.common.mobi.garlavel.installation.FirstInstallationRepository;
import mobi.garlavel.gallery.tutorials.TutorialFirstLaunchProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VersionManager_Factory implements Factory<VersionManager> {
  // Each provider is only stored at construction, and none is called until get runs.
  private final Provider<TutorialFirstLaunchProvider> tutorialFirstLaunchProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<FirstInstallationRepository> firstInstallationRepositoryProvider;

  private final Provider<AppsFlyerLogger> appsFlyerLoggerProvider;

  public VersionManager_Factory(
      Provider<TutorialFirstLaunchProvider> tutorialFirstLaunchProvider,
      Provider<Prefs> prefsProvider,
      Provider<FirstInstallationRepository> firstInstallationRepositoryProvider,
      Provider<AppsFlyerLogger> appsFlyerLoggerProvider) {
    this.tutorialFirstLaunchProvider = tutorialFirstLaunchProvider;
    this.prefsProvider = prefsProvider;
    this.firstInstallationRepositoryProvider = firstInstallationRepositoryProvider;
    this.appsFlyerLoggerProvider = appsFlyerLoggerProvider;
  }

  @Override
  public VersionManager get() {
    // Java evaluates arguments left to right, so the providers are asked in field order: tutorial,
    // prefs, installation repository, then analytics logger. An exception from any of them stops
    // the build before the VersionManager constructor runs.
    return newInstance(tutorialFirstLaunchProvider.get(), prefsProvider.get(), firstInstallationRepositoryProvider.get(), appsFlyerLoggerProvider.get());
  }

  public static VersionManager_Factory create(
      Provider<TutorialFirstLaunchProvider> tutorialFirstLaunchProvider,
      Provider<Prefs> prefsProvider,
      Provider<FirstInstallationRepository> firstInstallationRepositoryProvider,
      Provider<AppsFlyerLogger> appsFlyerLoggerProvider) {
    return new VersionManager_Factory(tutorialFirstLaunchProvider, prefsProvider, firstInstallationRepositoryProvider, appsFlyerLoggerProvider);
  }

  // Lets callers that already hold the four dependencies build a VersionManager without going
  // through providers.
  public static VersionManager newInstance(TutorialFirstLaunchProvider tutorialFirstLaunchProvider,
      Prefs prefs, FirstInstallationRepository firstInstallationRepository,
      AppsFlyerLogger appsFlyerLogger) {
    return new VersionManager(tutorialFirstLaunchProvider, prefs, firstInstallationRepository, appsFlyerLogger);
  }
}

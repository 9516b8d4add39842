/*
 * Assembles the singleton-scoped Installation from five inputs: the Android Context, the
 * installation repository, the device id provider, Config and the PrivacyController. get()
 * resolves each provider in that fixed order and forwards the values to AppModule's
 * provideInstallation, whose result must be non-null. No dependency is touched until get() runs.
 * The class keeps no state beyond the module and the five providers.
 */
package mobi.garlavel.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.installation.DeviceIdProvider;
import mobi.garlavel.app.installation.Installation;
import mobi.garlavel.app.installation.InstallationRepository;
import mobi.garlavel.config.Config;
import mobi.garlavel.privacy.PrivacyController;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideInstallationFactory implements Factory<Installation> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<InstallationRepository> installationRepositoryProvider;

  /**
   * Despite its name, this field is a Provider of DeviceIdProvider, so calling get() on it yields
   * the DeviceIdProvider object itself, not an id.
   */
  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<Config> configProvider;

  private final Provider<PrivacyController> privacyControllerProvider;

  public AppModule_ProvideInstallationFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<InstallationRepository> installationRepositoryProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<Config> configProvider,
      Provider<PrivacyController> privacyControllerProvider) {
    // All fields are final and set once here; the factory never replaces a provider after
    // construction.
    this.module = module;
    this.contextProvider = contextProvider;
    this.installationRepositoryProvider = installationRepositoryProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.configProvider = configProvider;
    this.privacyControllerProvider = privacyControllerProvider;
  }

  @Override
  public Installation get() {
    // Each of the five providers is called once per get(); if any one of them throws, the module
    // method is never reached.
    return provideInstallation(
        module,
        contextProvider.get(),
        installationRepositoryProvider.get(),
        deviceIdProvider.get(),
        configProvider.get(),
        privacyControllerProvider.get());
  }

  public static AppModule_ProvideInstallationFactory create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<InstallationRepository> installationRepositoryProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<Config> configProvider,
      Provider<PrivacyController> privacyControllerProvider) {
    return new AppModule_ProvideInstallationFactory(
        module,
        contextProvider,
        installationRepositoryProvider,
        deviceIdProvider,
        configProvider,
        privacyControllerProvider);
  }

  public static Installation provideInstallation(
      AppModule instance,
      Context context,
      InstallationRepository installationRepository,
      DeviceIdProvider deviceIdProvider,
      Config config,
      PrivacyController privacyController) {
    // Fails with a NullPointerException when the module returns null, so consumers can rely on a
    // non-null Installation.
    return Preconditions.checkNotNullFromProvides(
        instance.provideInstallation(
            context, installationRepository, deviceIdProvider, config, privacyController));
  }
}

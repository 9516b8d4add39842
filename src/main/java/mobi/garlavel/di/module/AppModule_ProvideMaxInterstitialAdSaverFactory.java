/*
 * Builds the singleton-scoped MaxInterstitialAdSaver by passing the
 * MaxInterstitialSeparatedActivityConfig to AppModule's provideMaxInterstitialAdSaver. The config
 * is fetched from its provider at get() time, and the module's result is null-checked before being
 * returned.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.interstitial.onstart.model.interstitial.max.MaxInterstitialAdSaver;
import mobi.garlavel.interstitial.separatedActivity.max.MaxInterstitialSeparatedActivityConfig;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideMaxInterstitialAdSaverFactory implements Factory<MaxInterstitialAdSaver> {
  private final AppModule module;

  /**
   * Source of the separated-activity config; it is read only when a saver is requested.
   */
  private final Provider<MaxInterstitialSeparatedActivityConfig> configProvider;

  public AppModule_ProvideMaxInterstitialAdSaverFactory(
      AppModule module, Provider<MaxInterstitialSeparatedActivityConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public MaxInterstitialAdSaver get() {
    // Each call resolves the config and invokes the module again; reuse of one saver depends on
    // the component's singleton wrapper.
    return provideMaxInterstitialAdSaver(module, configProvider.get());
  }

  public static AppModule_ProvideMaxInterstitialAdSaverFactory create(
      AppModule module, Provider<MaxInterstitialSeparatedActivityConfig> configProvider) {
    return new AppModule_ProvideMaxInterstitialAdSaverFactory(module, configProvider);
  }

  public static MaxInterstitialAdSaver provideMaxInterstitialAdSaver(
      AppModule instance, MaxInterstitialSeparatedActivityConfig config) {
    // A null saver from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMaxInterstitialAdSaver(config));
  }
}

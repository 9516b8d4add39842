/*
 * Produces GarlaVelAppExperimentsHelper objects, each from a Config taken from the stored provider
 * when get is called.
 */
package mobi.garlavel.app.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.config.Config;

/**
 * The binding is marked Singleton in metadata, yet get builds a new helper on each call. A shared
 * helper has to come from whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GarlaVelAppExperimentsHelper_Factory implements Factory<GarlaVelAppExperimentsHelper> {
  private final Provider<Config> configProvider;

  public GarlaVelAppExperimentsHelper_Factory(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public GarlaVelAppExperimentsHelper get() {
    return newInstance(configProvider.get());
  }

  public static GarlaVelAppExperimentsHelper_Factory create(Provider<Config> configProvider) {
    return new GarlaVelAppExperimentsHelper_Factory(configProvider);
  }

  public static GarlaVelAppExperimentsHelper newInstance(Config config) {
    return new GarlaVelAppExperimentsHelper(config);
  }
}

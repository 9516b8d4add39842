/*
 * Builds an AuthScreenTextConfig from a context, an experiments helper and a features helper. A
 * container keeps one of these factories, made by create() with three providers. Each get() pulls
 * a value from every provider and hands them to newInstance, which calls the constructor. The
 * scope metadata is empty, so nothing is kept between calls and each get() returns a new config.
 */
package mobi.garlavel.common.mobi.garlavel.social.auth;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthScreenTextConfig_Factory implements Factory<AuthScreenTextConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  public AuthScreenTextConfig_Factory(Provider<Context> contextProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    this.contextProvider = contextProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.featuresHelperProvider = featuresHelperProvider;
  }

  @Override
  public AuthScreenTextConfig get() {
    // Java evaluates the arguments left to right, so the context is resolved first, then the
    // experiments helper, then the features helper; a provider that throws stops construction
    // before the constructor runs.
    return newInstance(contextProvider.get(), experimentsHelperProvider.get(), featuresHelperProvider.get());
  }

  public static AuthScreenTextConfig_Factory create(Provider<Context> contextProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    return new AuthScreenTextConfig_Factory(contextProvider, experimentsHelperProvider, featuresHelperProvider);
  }

  /**
   * Static, so code that already holds the three objects can build the config without going
   * through providers.
   */
  public static AuthScreenTextConfig newInstance(Context context,
      GarlaVelAppExperimentsHelper experimentsHelper, GarlaVelAppFeaturesHelper featuresHelper) {
    return new AuthScreenTextConfig(context, experimentsHelper, featuresHelper);
  }
}

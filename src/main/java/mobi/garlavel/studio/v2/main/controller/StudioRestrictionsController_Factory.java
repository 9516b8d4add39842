/*
 * Creates a new StudioRestrictionsController on every get() call from a context and an app
 * features helper, each taken from its provider at that moment. create builds the factory from the
 * two providers, and newInstance runs the controller constructor with objects the caller already
 * has.
 */
package mobi.garlavel.studio.v2.main.controller;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudioRestrictionsController_Factory implements Factory<StudioRestrictionsController> {
  private final Provider<Context> contextProvider;

  private final Provider<GarlaVelAppFeaturesHelper> garlaVelAppFeaturesHelperProvider;

  public StudioRestrictionsController_Factory(Provider<Context> contextProvider,
      Provider<GarlaVelAppFeaturesHelper> garlaVelAppFeaturesHelperProvider) {
    this.contextProvider = contextProvider;
    this.garlaVelAppFeaturesHelperProvider = garlaVelAppFeaturesHelperProvider;
  }

  @Override
  public StudioRestrictionsController get() {
    // The context is requested before the features helper. If either provider throws, no
    // controller is built and nothing is cached for the next call.
    return newInstance(contextProvider.get(), garlaVelAppFeaturesHelperProvider.get());
  }

  public static StudioRestrictionsController_Factory create(Provider<Context> contextProvider,
      Provider<GarlaVelAppFeaturesHelper> garlaVelAppFeaturesHelperProvider) {
    return new StudioRestrictionsController_Factory(contextProvider, garlaVelAppFeaturesHelperProvider);
  }

  public static StudioRestrictionsController newInstance(Context context,
      GarlaVelAppFeaturesHelper garlaVelAppFeaturesHelper) {
    return new StudioRestrictionsController(context, garlaVelAppFeaturesHelper);
  }
}

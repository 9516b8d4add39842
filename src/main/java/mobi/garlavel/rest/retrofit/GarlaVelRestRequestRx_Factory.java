/*
 * Supplies GarlaVelRestRequestRx instances to Dagger. get() pulls a Retrofit from its provider
 * right away and hands over the features helper as a Lazy. The two static methods let component
 * code build the factory, or the object itself, without going through get().
 */
package mobi.garlavel.rest.retrofit;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

/**
 * Dagger factory for the singleton-scoped GarlaVelRestRequestRx. get() builds a new instance on
 * every call, so the single instance is kept by the component that holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GarlaVelRestRequestRx_Factory implements Factory<GarlaVelRestRequestRx> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;

  public GarlaVelRestRequestRx_Factory(Provider<Retrofit> retrofitProvider,
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
    this.retrofitProvider = retrofitProvider;
    this.appFeaturesHelperProvider = appFeaturesHelperProvider;
  }

  @Override
  public GarlaVelRestRequestRx get() {
    // Retrofit is resolved now. DoubleCheck.lazy defers the features helper until the first get()
    // on the Lazy, then returns that same instance on later calls.
    return newInstance(retrofitProvider.get(), DoubleCheck.lazy(appFeaturesHelperProvider));
  }

  public static GarlaVelRestRequestRx_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
    return new GarlaVelRestRequestRx_Factory(retrofitProvider, appFeaturesHelperProvider);
  }

  public static GarlaVelRestRequestRx newInstance(Retrofit retrofit,
      Lazy<GarlaVelAppFeaturesHelper> appFeaturesHelper) {
    return new GarlaVelRestRequestRx(retrofit, appFeaturesHelper);
  }
}

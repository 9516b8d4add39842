package mobi.garlavel.rest.retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for GarlaVelRestRequest. Every get() builds a new instance, so the single instance
 * is kept by the component holding this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GarlaVelRestRequest_Factory implements Factory<GarlaVelRestRequest> {
  private final Provider<Retrofit> retrofitProvider;

  public GarlaVelRestRequest_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GarlaVelRestRequest get() {
    // Retrofit is resolved on each call.
    return newInstance(retrofitProvider.get());
  }

  public static GarlaVelRestRequest_Factory create(Provider<Retrofit> retrofitProvider) {
    return new GarlaVelRestRequest_Factory(retrofitProvider);
  }

  public static GarlaVelRestRequest newInstance(Retrofit retrofit) {
    return new GarlaVelRestRequest(retrofit);
  }
}

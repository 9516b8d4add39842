/*
 * Supplies GarlaVelOAuthRequest for injection. get() reads a Retrofit from its provider and passes
 * it to newInstance, which calls the constructor; create() only wraps the provider without reading
 * it.
 */
package mobi.garlavel.rest.retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is only metadata here; each get() builds a new GarlaVelOAuthRequest around the
 * Retrofit the provider returns.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GarlaVelOAuthRequest_Factory implements Factory<GarlaVelOAuthRequest> {
  // Read once per get(), so the Retrofit used depends on whether this provider returns a shared or
  // a fresh instance.
  private final Provider<Retrofit> retrofitProvider;

  public GarlaVelOAuthRequest_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GarlaVelOAuthRequest get() {
    return newInstance(retrofitProvider.get());
  }

  public static GarlaVelOAuthRequest_Factory create(Provider<Retrofit> retrofitProvider) {
    return new GarlaVelOAuthRequest_Factory(retrofitProvider);
  }

  public static GarlaVelOAuthRequest newInstance(Retrofit retrofit) {
    return new GarlaVelOAuthRequest(retrofit);
  }
}

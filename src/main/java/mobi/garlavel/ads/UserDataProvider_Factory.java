/*
 * Builds UserDataProvider instances for Dagger from an auth session manager and a last geo
 * location holder. get() resolves both providers on each call and passes them to newInstance(). No
 * scope is recorded, so nothing is cached here.
 */
package mobi.garlavel.ads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.map.LastGeoLocationHolder;
import mobi.garlavel.social.auth.AuthSessionManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserDataProvider_Factory implements Factory<UserDataProvider> {
  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<LastGeoLocationHolder> geoLocationHolderProvider;

  public UserDataProvider_Factory(Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<LastGeoLocationHolder> geoLocationHolderProvider) {
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.geoLocationHolderProvider = geoLocationHolderProvider;
  }

  @Override
  public UserDataProvider get() {
    // The auth session manager is obtained before the geo location holder because Java evaluates
    // arguments left to right.
    return newInstance(authSessionManagerProvider.get(), geoLocationHolderProvider.get());
  }

  public static UserDataProvider_Factory create(
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<LastGeoLocationHolder> geoLocationHolderProvider) {
    return new UserDataProvider_Factory(authSessionManagerProvider, geoLocationHolderProvider);
  }

  /**
   * This is a plain constructor call for callers that already hold both values.
   */
  public static UserDataProvider newInstance(AuthSessionManager authSessionManager,
      LastGeoLocationHolder geoLocationHolder) {
    return new UserDataProvider(authSessionManager, geoLocationHolder);
  }
}

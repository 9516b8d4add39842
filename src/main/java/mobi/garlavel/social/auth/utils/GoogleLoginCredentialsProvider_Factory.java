/*
 * Supplies GoogleLoginCredentialsProvider objects to Dagger, constructing each one around an
 * OkAuthConfig pulled from the held provider.
 */
package mobi.garlavel.social.auth.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.keys.OkAuthConfig;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@DaggerGenerated
@QualifierMetadata
public final class GoogleLoginCredentialsProvider_Factory implements Factory<GoogleLoginCredentialsProvider> {
  /**
   * Held unresolved, so the OkAuthConfig is requested only when get() runs and not when the
   * factory is created.
   */
  private final Provider<OkAuthConfig> credentialsSourceProvider;

  public GoogleLoginCredentialsProvider_Factory(
      Provider<OkAuthConfig> credentialsSourceProvider) {
    this.credentialsSourceProvider = credentialsSourceProvider;
  }

  @Override
  public GoogleLoginCredentialsProvider get() {
    return newInstance(credentialsSourceProvider.get());
  }

  public static GoogleLoginCredentialsProvider_Factory create(
      Provider<OkAuthConfig> credentialsSourceProvider) {
    return new GoogleLoginCredentialsProvider_Factory(credentialsSourceProvider);
  }

  /**
   * Static path for callers that already hold an OkAuthConfig; get() delegates here, so both
   * routes build the object the same way.
   */
  public static GoogleLoginCredentialsProvider newInstance(OkAuthConfig credentialsSource) {
    return new GoogleLoginCredentialsProvider(credentialsSource);
  }
}

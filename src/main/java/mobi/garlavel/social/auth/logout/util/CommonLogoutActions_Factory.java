/*
 * Creates CommonLogoutActions from a context, a Gson instance, the auth session manager and the
 * OAuth request helper, reading each from its provider inside get. The ScopeMetadata value names
 * javax.inject.Singleton, yet get builds a new object on every call. Keeping a single instance is
 * the job of the Dagger component that wraps this factory.
 */
package mobi.garlavel.social.auth.logout.util;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.rest.retrofit.GarlaVelOAuthRequest;
import mobi.garlavel.social.auth.AuthSessionManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CommonLogoutActions_Factory implements Factory<CommonLogoutActions> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<GarlaVelOAuthRequest> oAuthRequestProvider;

  public CommonLogoutActions_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<GarlaVelOAuthRequest> oAuthRequestProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.oAuthRequestProvider = oAuthRequestProvider;
  }

  @Override
  public CommonLogoutActions get() {
    // All four providers are read on every call, in the constructor's parameter order. A
    // dependency whose binding is not cached is therefore rebuilt for each new
    // CommonLogoutActions.
    return newInstance(contextProvider.get(), gsonProvider.get(), authSessionManagerProvider.get(), oAuthRequestProvider.get());
  }

  public static CommonLogoutActions_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<GarlaVelOAuthRequest> oAuthRequestProvider) {
    return new CommonLogoutActions_Factory(contextProvider, gsonProvider, authSessionManagerProvider, oAuthRequestProvider);
  }

  /**
   * get uses this, and it is also open to callers that already hold all four objects and need no
   * providers.
   */
  public static CommonLogoutActions newInstance(Context context, Gson gson,
      AuthSessionManager authSessionManager, GarlaVelOAuthRequest oAuthRequest) {
    return new CommonLogoutActions(context, gson, authSessionManager, oAuthRequest);
  }
}

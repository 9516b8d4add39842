/*
 * Builds ChallengeIconProvider objects for Dagger from a ChallengesApi, a
 * GarlaVelAppExperimentsHelper and an AuthSessionManager. These are read from their providers in
 * that order and passed straight to the constructor through newInstance. The Reusable scope is
 * only recorded as metadata. get() itself never caches and returns a new ChallengeIconProvider on
 * every call, so any reuse has to be applied by the code that holds this factory.
 */
package mobi.garlavel.common.mobi.garlavel.challenges;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.challenges.api.ChallengesApi;
import mobi.garlavel.social.auth.AuthSessionManager;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class ChallengeIconProvider_Factory implements Factory<ChallengeIconProvider> {
  private final Provider<ChallengesApi> apiProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public ChallengeIconProvider_Factory(Provider<ChallengesApi> apiProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<AuthSessionManager> authSessionManagerProvider) {
    this.apiProvider = apiProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
  }

  @Override
  public ChallengeIconProvider get() {
    return newInstance(apiProvider.get(), experimentsHelperProvider.get(), authSessionManagerProvider.get());
  }

  public static ChallengeIconProvider_Factory create(Provider<ChallengesApi> apiProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<AuthSessionManager> authSessionManagerProvider) {
    return new ChallengeIconProvider_Factory(apiProvider, experimentsHelperProvider, authSessionManagerProvider);
  }

  /**
   * Argument order matches the constructor's: api, then experiments helper, then session manager.
   */
  public static ChallengeIconProvider newInstance(ChallengesApi api,
      GarlaVelAppExperimentsHelper experimentsHelper, AuthSessionManager authSessionManager) {
    return new ChallengeIconProvider(api, experimentsHelper, authSessionManager);
  }
}

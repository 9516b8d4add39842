/*
 * Wires ChallengeRepositoryImpl from the network API, the auth information provider and the
 * challenge preferences provider. Each get() takes one value from every provider and builds a new
 * repository through newInstance. The factory keeps no instance between calls and records no
 * scope.
 */
package mobi.garlavel.challenges.impl.remote.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.challenges.api.di.ChallengePrefsProvider;
import mobi.garlavel.challenges.api.di.ChallengesAuthInformationProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengeRepositoryImpl_Factory implements Factory<ChallengeRepositoryImpl> {
  // ChallengeNetworkApi lives in this same package, which is why it needs no import.
  private final Provider<ChallengeNetworkApi> challengeNetworkApiProvider;

  private final Provider<ChallengesAuthInformationProvider> authInformationProvider;

  private final Provider<ChallengePrefsProvider> challengePrefsProvider;

  public ChallengeRepositoryImpl_Factory(
      Provider<ChallengeNetworkApi> challengeNetworkApiProvider,
      Provider<ChallengesAuthInformationProvider> authInformationProvider,
      Provider<ChallengePrefsProvider> challengePrefsProvider) {
    this.challengeNetworkApiProvider = challengeNetworkApiProvider;
    this.authInformationProvider = authInformationProvider;
    this.challengePrefsProvider = challengePrefsProvider;
  }

  @Override
  public ChallengeRepositoryImpl get() {
    // Provider calls run in constructor order: network API, then auth information, then
    // preferences. An exception from any of them stops construction before the repository exists.
    return newInstance(challengeNetworkApiProvider.get(), authInformationProvider.get(), challengePrefsProvider.get());
  }

  public static ChallengeRepositoryImpl_Factory create(
      Provider<ChallengeNetworkApi> challengeNetworkApiProvider,
      Provider<ChallengesAuthInformationProvider> authInformationProvider,
      Provider<ChallengePrefsProvider> challengePrefsProvider) {
    return new ChallengeRepositoryImpl_Factory(challengeNetworkApiProvider, authInformationProvider, challengePrefsProvider);
  }

  // Builds the repository straight from already resolved values and skips providers entirely.
  // Arguments are forwarded unchanged and in the same order to the ChallengeRepositoryImpl
  // constructor.
  public static ChallengeRepositoryImpl newInstance(ChallengeNetworkApi challengeNetworkApi,
      ChallengesAuthInformationProvider authInformationProvider,
      ChallengePrefsProvider challengePrefsProvider) {
    return new ChallengeRepositoryImpl(challengeNetworkApi, authInformationProvider, challengePrefsProvider);
  }
}

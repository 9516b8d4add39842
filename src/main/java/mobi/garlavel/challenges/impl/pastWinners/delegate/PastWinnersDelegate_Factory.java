/*
 * Builds PastWinnersDelegate objects: the graph hands in providers for the challenge repository
 * and the external navigator. Each get() asks both providers for a value and passes them to the
 * constructor through newInstance. The UiFeatureScope name is only recorded in the annotation;
 * this class holds no instance between calls, so every get() constructs a new delegate.
 */
package mobi.garlavel.challenges.impl.pastWinners.delegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.challenges.api.di.ChallengesExternalNavigator;
import mobi.garlavel.challenges.impl.remote.repository.ChallengeRepository;

@ScopeMetadata("mobi.garlavel.common.di.UiFeatureScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PastWinnersDelegate_Factory implements Factory<PastWinnersDelegate> {
  private final Provider<ChallengeRepository> repositoryProvider;

  private final Provider<ChallengesExternalNavigator> navigatorProvider;

  public PastWinnersDelegate_Factory(Provider<ChallengeRepository> repositoryProvider,
      Provider<ChallengesExternalNavigator> navigatorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PastWinnersDelegate get() {
    // The repository is resolved before the navigator, matching the constructor's parameter order.
    // If either provider throws, no delegate is built.
    return newInstance(repositoryProvider.get(), navigatorProvider.get());
  }

  public static PastWinnersDelegate_Factory create(
      Provider<ChallengeRepository> repositoryProvider,
      Provider<ChallengesExternalNavigator> navigatorProvider) {
    return new PastWinnersDelegate_Factory(repositoryProvider, navigatorProvider);
  }

  public static PastWinnersDelegate newInstance(ChallengeRepository repository,
      ChallengesExternalNavigator navigator) {
    return new PastWinnersDelegate(repository, navigator);
  }
}

/*
 * Fills the three injected fields of an already created PastWinnersFragment. injectMembers pulls
 * one value from each provider and writes it through a static helper that assigns the field
 * directly. Because the helpers write fields rather than call setters, those fields in
 * PastWinnersFragment must stay visible to this package and keep the names listed in the
 * InjectedFieldSignature strings. The fragment must be injected before it uses any of these
 * fields, since nothing else here sets them.
 */
package mobi.garlavel.challenges.impl.pastWinners.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.challenges.api.di.BannerVisibilityProvider;
import mobi.garlavel.challenges.impl.navigation.ChallengeRouter;
import mobi.garlavel.challenges.impl.pastWinners.delegate.PastWinnersDelegate;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PastWinnersFragment_MembersInjector implements MembersInjector<PastWinnersFragment> {
  private final Provider<BannerVisibilityProvider> bannerVisibilityProvider;

  private final Provider<ChallengeRouter> challengeRouterProvider;

  private final Provider<PastWinnersDelegate> pastWinnersDelegateProvider;

  public PastWinnersFragment_MembersInjector(
      Provider<BannerVisibilityProvider> bannerVisibilityProvider,
      Provider<ChallengeRouter> challengeRouterProvider,
      Provider<PastWinnersDelegate> pastWinnersDelegateProvider) {
    this.bannerVisibilityProvider = bannerVisibilityProvider;
    this.challengeRouterProvider = challengeRouterProvider;
    this.pastWinnersDelegateProvider = pastWinnersDelegateProvider;
  }

  public static MembersInjector<PastWinnersFragment> create(
      Provider<BannerVisibilityProvider> bannerVisibilityProvider,
      Provider<ChallengeRouter> challengeRouterProvider,
      Provider<PastWinnersDelegate> pastWinnersDelegateProvider) {
    return new PastWinnersFragment_MembersInjector(bannerVisibilityProvider, challengeRouterProvider, pastWinnersDelegateProvider);}

  @Override
  public void injectMembers(PastWinnersFragment instance) {
    // The run order is banner provider, router, delegate. Each provider is queried once per call,
    // so a provider that does not cache yields new objects for every fragment injected.
    injectBannerVisibilityProvider(instance, bannerVisibilityProvider.get());
    injectChallengesRouter(instance, challengeRouterProvider.get());
    injectPastWinnersDelegate(instance, pastWinnersDelegateProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.challenges.impl.pastWinners.ui.PastWinnersFragment.bannerVisibilityProvider")
  public static void injectBannerVisibilityProvider(PastWinnersFragment instance,
      BannerVisibilityProvider bannerVisibilityProvider) {
    instance.bannerVisibilityProvider = bannerVisibilityProvider;
  }

  // The helper and parameter are named challengesRouter, while the provider field is
  // challengeRouterProvider. The annotation ties the helper to the fragment field
  // challengesRouter, and that string must be kept in step if the field is renamed.
  @InjectedFieldSignature("mobi.garlavel.challenges.impl.pastWinners.ui.PastWinnersFragment.challengesRouter")
  public static void injectChallengesRouter(PastWinnersFragment instance,
      ChallengeRouter challengesRouter) {
    instance.challengesRouter = challengesRouter;
  }

  @InjectedFieldSignature("mobi.garlavel.challenges.impl.pastWinners.ui.PastWinnersFragment.pastWinnersDelegate")
  public static void injectPastWinnersDelegate(PastWinnersFragment instance,
      PastWinnersDelegate pastWinnersDelegate) {
    instance.pastWinnersDelegate = pastWinnersDelegate;
  }
}

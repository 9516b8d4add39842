/*
 * Fills the injectable fields of an existing ChallengeFragment with six dependencies: a challenges
 * controller, rewarded-ad result and controller providers, a navigator holder, a challenge router
 * and an external navigator. The fragment is created elsewhere. injectMembers takes an instance,
 * asks each provider for a value and assigns it through one static inject method per field. Those
 * static methods can also be called on their own to set a single field.
 */
package mobi.garlavel.challenges.impl.challenge.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.challenges.api.di.ChallengesExternalNavigator;
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedControllerProvider;
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedResultProvider;
import mobi.garlavel.challenges.impl.challenge.ui.controller.ChallengesController;
import mobi.garlavel.challenges.impl.navigation.ChallengeRouter;

import ru.terrakok.cicerone.NavigatorHolder;

@DaggerGenerated
@QualifierMetadata
public final class ChallengeFragment_MembersInjector implements MembersInjector<ChallengeFragment> {
  /**
   * Feeds the challengesController field; like the other five providers, it is asked for a value
   * on every injectMembers call, not just once.
   */
  private final Provider<ChallengesController> challengesControllerProvider;

  private final Provider<ChallengesRewardedResultProvider> rewardedResultProvider;

  private final Provider<ChallengesRewardedControllerProvider> rewardedControllerProvider;

  /**
   * Its value goes into the fragment field called navigationHolder, as the matching call in
   * injectMembers shows.
   */
  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<ChallengeRouter> challengeRouterProvider;

  private final Provider<ChallengesExternalNavigator> externalNavigatorProvider;

  public ChallengeFragment_MembersInjector(Provider<ChallengesController> challengesControllerProvider,
      Provider<ChallengesRewardedResultProvider> rewardedResultProvider,
      Provider<ChallengesRewardedControllerProvider> rewardedControllerProvider,
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<ChallengeRouter> challengeRouterProvider,
      Provider<ChallengesExternalNavigator> externalNavigatorProvider) {
    this.challengesControllerProvider = challengesControllerProvider;
    this.rewardedResultProvider = rewardedResultProvider;
    this.rewardedControllerProvider = rewardedControllerProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.challengeRouterProvider = challengeRouterProvider;
    this.externalNavigatorProvider = externalNavigatorProvider;
  }

  @Override
  public void injectMembers(ChallengeFragment instance) {
    // Fields are filled in this fixed order, controller first and external navigator last, with
    // each provider queried just before its assignment; if a provider throws, the fields after it
    // stay unset. A null instance throws NullPointerException inside the first inject method,
    // after the controller provider has already been queried.
    injectChallengesController(instance, challengesControllerProvider.get());
    injectRewardedResultProvider(instance, rewardedResultProvider.get());
    injectRewardedControllerProvider(instance, rewardedControllerProvider.get());
    injectNavigationHolder(instance, navigatorHolderProvider.get());
    injectChallengeRouter(instance, challengeRouterProvider.get());
    injectChallengesExternalNavigator(instance, externalNavigatorProvider.get());
  }

  /**
   * Returns the MembersInjector interface rather than the concrete class; the providers are passed
   * through in constructor order.
   */
  public static MembersInjector<ChallengeFragment> create(
      Provider<ChallengesController> challengesControllerProvider,
      Provider<ChallengesRewardedResultProvider> rewardedResultProvider,
      Provider<ChallengesRewardedControllerProvider> rewardedControllerProvider,
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<ChallengeRouter> challengeRouterProvider,
      Provider<ChallengesExternalNavigator> externalNavigatorProvider) {
    return new ChallengeFragment_MembersInjector(challengesControllerProvider, rewardedResultProvider, rewardedControllerProvider, navigatorHolderProvider, challengeRouterProvider, externalNavigatorProvider);
  }

  /**
   * The annotation records which fragment field this method writes. The assignment is direct, so
   * that field must stay visible to this package and not be private.
   */
  @InjectedFieldSignature("mobi.garlavel.challenges.impl.challenge.ui.ChallengeFragment.challengeRouter")
  public static void injectChallengeRouter(ChallengeFragment instance,
      ChallengeRouter challengeRouter) {
    instance.challengeRouter = challengeRouter;
  }

  @InjectedFieldSignature("mobi.garlavel.challenges.impl.challenge.ui.ChallengeFragment.challengesController")
  public static void injectChallengesController(ChallengeFragment instance,
      ChallengesController challengesController) {
    instance.challengesController = challengesController;
  }

  @InjectedFieldSignature("mobi.garlavel.challenges.impl.challenge.ui.ChallengeFragment.challengesExternalNavigator")
  public static void injectChallengesExternalNavigator(ChallengeFragment instance,
      ChallengesExternalNavigator challengesExternalNavigator) {
    instance.challengesExternalNavigator = challengesExternalNavigator;
  }

  @InjectedFieldSignature("mobi.garlavel.challenges.impl.challenge.ui.ChallengeFragment.navigationHolder")
  public static void injectNavigationHolder(ChallengeFragment instance,
      NavigatorHolder navigationHolder) {
    // The parameter comes from navigatorHolderProvider in injectMembers; the field name differs
    // from the provider name.
    instance.navigationHolder = navigationHolder;
  }

  @InjectedFieldSignature("mobi.garlavel.challenges.impl.challenge.ui.ChallengeFragment.rewardedControllerProvider")
  public static void injectRewardedControllerProvider(ChallengeFragment instance,
      ChallengesRewardedControllerProvider rewardedControllerProvider) {
    instance.rewardedControllerProvider = rewardedControllerProvider;
  }

  @InjectedFieldSignature("mobi.garlavel.challenges.impl.challenge.ui.ChallengeFragment.rewardedResultProvider")
  public static void injectRewardedResultProvider(ChallengeFragment instance,
      ChallengesRewardedResultProvider rewardedResultProvider) {
    // Overwrites any value already in the field, so calling injectMembers twice replaces all six
    // fields with freshly obtained values.
    instance.rewardedResultProvider = rewardedResultProvider;
  }
}

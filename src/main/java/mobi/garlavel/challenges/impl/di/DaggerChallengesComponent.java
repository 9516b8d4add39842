/*
 * Builds the challenges feature's object graph with Dagger in two levels. factory() creates a
 * ChallengesComponentImpl from a ChallengesDependencies; it holds the network API and the
 * repository. Its getUiComponentFactory() creates UiChallengeComponentImpl objects that add
 * activity-level dependencies, navigation and a KeeperFactory, and inject three fragment types.
 * Providers wrapped in DoubleCheck create their object lazily and then return that same instance
 * for the life of the owning component object. The UI component reads the parent's dependencies
 * and repository provider fields directly, so a parent is always fully initialized before any
 * child can be created.
 */
package mobi.garlavel.challenges.impl.di;

import com.arkivanov.mvikotlin.core.store.Reducer;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.challenges.api.di.ActivityChallengeDependencies;
import mobi.garlavel.challenges.api.di.BannerVisibilityProvider;
import mobi.garlavel.challenges.api.di.ChallengePrefsProvider;
import mobi.garlavel.challenges.api.di.ChallengesAuthInformationProvider;
import mobi.garlavel.challenges.api.di.ChallengesDependencies;
import mobi.garlavel.challenges.api.di.ChallengesExternalNavigator;
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedControllerProvider;
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedResultProvider;
import mobi.garlavel.challenges.api.rewardedAd.ChallengesRewardedStateProvider;
import mobi.garlavel.challenges.impl.challenge.domain.ChallengeReducer_Factory;
import mobi.garlavel.challenges.impl.challenge.domain.ChallengeStore;
import mobi.garlavel.challenges.impl.challenge.domain.ChallengeStoreFactory;
import mobi.garlavel.challenges.impl.challenge.transformers.StateToModelTransformer;
import mobi.garlavel.challenges.impl.challenge.transformers.UiEventToIntentTransformer;
import mobi.garlavel.challenges.impl.challenge.ui.ChallengeFragment;
import mobi.garlavel.challenges.impl.challenge.ui.ChallengeFragment_MembersInjector;
import mobi.garlavel.challenges.impl.challenge.ui.controller.ChallengesControllerImpl;
import mobi.garlavel.challenges.impl.navigation.ChallengeRouter;
import mobi.garlavel.challenges.impl.pastWinners.delegate.PastWinnersDelegate;
import mobi.garlavel.challenges.impl.pastWinners.delegate.PastWinnersDelegate_Factory;
import mobi.garlavel.challenges.impl.pastWinners.ui.PastWinnersFragment;
import mobi.garlavel.challenges.impl.pastWinners.ui.PastWinnersFragment_MembersInjector;
import mobi.garlavel.challenges.impl.popup.PopupChallengeFragment;
import mobi.garlavel.challenges.impl.popup.PopupChallengeFragment_MembersInjector;
import mobi.garlavel.challenges.impl.popup.domain.PopupStoreFactory;
import mobi.garlavel.challenges.impl.popup.transformers.UiPopupEventsToIntentsTransformer;
import mobi.garlavel.challenges.impl.popup.ui.controller.PopupChallengeControllerImpl;
import mobi.garlavel.challenges.impl.remote.repository.ChallengeNetworkApi;
import mobi.garlavel.challenges.impl.remote.repository.ChallengeRepository;
import mobi.garlavel.challenges.impl.remote.repository.ChallengeRepositoryImpl;
import mobi.garlavel.challenges.impl.remote.repository.ChallengeRepositoryImpl_Factory;
import mobi.garlavel.common.di.FeatureNetworkProvider;
import mobi.garlavel.common.di.KeeperFactory;

import ru.terrakok.cicerone.NavigatorHolder;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerChallengesComponent {
  // The private constructor blocks instantiation, so factory() is the public way in.
  private DaggerChallengesComponent() {
  }

  // Each call returns a new factory, and each create call on it builds an independent graph with
  // its own scoped instances, so two features built this way share no repository or network API.
  public static ChallengesComponent.Factory factory() {
    return new ChallengesComponentFactoryImpl();
  }

  private static final class ChallengesComponentFactoryImpl implements ChallengesComponent.Factory {
    @Override
    public ChallengesComponent create(ChallengesDependencies depends) {
      // A null dependencies object fails here, at creation, instead of on the first lookup inside
      // a provider.
      Preconditions.checkNotNull(depends);
      // A fresh NetworkModule per component; the network API factory keeps this instance and calls
      // it when the API is first requested.
      return new ChallengesComponentImpl(new NetworkModule(), depends);
    }
  }

  // Keeps the parent so every UI component created through this factory reads the same
  // feature-wide repository provider and dependencies.
  private static final class UiChallengeComponentFactoryImpl implements UiChallengeComponent.Factory {
    private final ChallengesComponentImpl challengesComponentImpl;

    private UiChallengeComponentFactoryImpl(ChallengesComponentImpl challengesComponentImpl) {
      this.challengesComponentImpl = challengesComponentImpl;
    }

    @Override
    public UiChallengeComponent create(ActivityChallengeDependencies depends,
        KeeperFactory keeperFactory) {
      Preconditions.checkNotNull(depends);
      Preconditions.checkNotNull(keeperFactory);
      // A new NavigationModule per UI component, so each one gets its own navigator holder and
      // router after DoubleCheck scoping.
      return new UiChallengeComponentImpl(challengesComponentImpl, new NavigationModule(), depends, keeperFactory);
    }
  }

  private static final class ChallengesComponentImpl implements ChallengesComponent {
    private final ChallengesDependencies challengesDependencies;

    /**
     * Self reference handed to child factories so they can reach this component's provider fields.
     */
    private final ChallengesComponentImpl challengesComponentImpl = this;

    private Provider<FeatureNetworkProvider> challengeNetworkProvider;

    private Provider<ChallengeNetworkApi> provideChallengeNetworkApiProvider;

    private Provider<ChallengesAuthInformationProvider> challengesAuthInformationProvider;

    private Provider<ChallengePrefsProvider> challengePrefsProvider;

    private Provider<ChallengeRepositoryImpl> challengeRepositoryImplProvider;

    private Provider<ChallengeRepository> bindChallengeRepositoryProvider;

    private ChallengesComponentImpl(NetworkModule networkModuleParam,
        ChallengesDependencies challengesDependenciesParam) {
      this.challengesDependencies = challengesDependenciesParam;
      // The field is assigned before initialize, and the anonymous providers built there read this
      // field, not the parameter, each time get() runs.
      initialize(networkModuleParam, challengesDependenciesParam);
    }

    /**
     * Not cached: each call asks the dependencies again and throws if they return null.
     */
    private ChallengesAuthInformationProvider getChallengesAuthInformationProvider() {
      return Preconditions.checkNotNullFromComponent(challengesDependencies.getChallengesAuthInformationProvider());
    }

    private void initialize(final NetworkModule networkModuleParam,
        final ChallengesDependencies challengesDependenciesParam) {
      // Not memoized itself, but it is only read through the DoubleCheck-wrapped network API
      // factory, so in practice it is asked once per component.
      this.challengeNetworkProvider = new Provider<FeatureNetworkProvider>() {
        @Override
        public FeatureNetworkProvider get() {
          return Preconditions.checkNotNullFromComponent(challengesDependencies.getChallengeNetworkProvider());
        }
      };
      // DoubleCheck makes the network API lazy and single per component: the module method runs on
      // the first get() only, under double-checked locking.
      this.provideChallengeNetworkApiProvider = DoubleCheck.provider(NetworkModule_ProvideChallengeNetworkApiFactory.create(networkModuleParam, challengeNetworkProvider));
      this.challengesAuthInformationProvider = new Provider<ChallengesAuthInformationProvider>() {
        @Override
        public ChallengesAuthInformationProvider get() {
          return Preconditions.checkNotNullFromComponent(challengesDependencies.getChallengesAuthInformationProvider());
        }
      };
      this.challengePrefsProvider = new Provider<ChallengePrefsProvider>() {
        @Override
        public ChallengePrefsProvider get() {
          return Preconditions.checkNotNullFromComponent(challengesDependencies.getChallengePrefsProvider());
        }
      };
      // Unscoped factory: on its own it would construct a new ChallengeRepositoryImpl on every
      // get().
      this.challengeRepositoryImplProvider = ChallengeRepositoryImpl_Factory.create(provideChallengeNetworkApiProvider, challengesAuthInformationProvider, challengePrefsProvider);
      // The raw cast lets the implementation provider serve as the ChallengeRepository binding;
      // DoubleCheck then makes one repository shared by getChallengeRepository, the challenge
      // store factory and the past winners delegate of every UI component.
      this.bindChallengeRepositoryProvider = DoubleCheck.provider((Provider) challengeRepositoryImplProvider);
    }

    @Override
    public ChallengePrefsProvider getChallengePrefsProvider() {
      // Reads straight from the dependencies each call with no caching; a null result throws
      // instead of being returned.
      return Preconditions.checkNotNullFromComponent(challengesDependencies.getChallengePrefsProvider());
    }

    @Override
    public ChallengeRepository getChallengeRepository() {
      return bindChallengeRepositoryProvider.get();
    }

    @Override
    public UiChallengeComponent.Factory getUiComponentFactory() {
      // Returns a new factory object per call, but all of them point to this component and so
      // share its singletons.
      return new UiChallengeComponentFactoryImpl(challengesComponentImpl);
    }
  }

  // One UI-level graph per create call; it holds activity dependencies, navigation and the
  // KeeperFactory and injects the challenge, popup and past winners fragments.
  private static final class UiChallengeComponentImpl implements UiChallengeComponent {
    private final KeeperFactory keeperFactory;

    private final ChallengesComponentImpl challengesComponentImpl;

    private final UiChallengeComponentImpl uiChallengeComponentImpl = this;

    private Provider<ActivityChallengeDependencies> activityChallengeDependenciesProvider;

    private Provider<ChallengesRewardedStateProvider> provideChallengeRewardStateProvider;

    private Provider<ChallengesExternalNavigator> provideExternalNavigatorProvider;

    private Provider<Reducer<ChallengeStore.State, ChallengeStore.Message>> challengeReducerProvider;

    private Provider<ChallengesRewardedControllerProvider> provideChallengesRewardedControllerProvider;

    private Provider<StateToModelTransformer> provideStateToModelTransformerProvider;

    private Provider<UiEventToIntentTransformer> provideUiEventToIntentTransformerProvider;

    private Provider<BannerVisibilityProvider> provideBannerVisibilityProvider;

    private Provider<ChallengesRewardedResultProvider> provideChallengesRewardedResultProvider;

    private Provider<NavigatorHolder> providesNavigationHolderProvider;

    private Provider<ChallengeRouter> provideRouterProvider;

    private Provider<UiPopupEventsToIntentsTransformer> provideUiPopupEventsToIntentsTransformerProvider;

    private Provider<PastWinnersDelegate> pastWinnersDelegateProvider;

    private UiChallengeComponentImpl(ChallengesComponentImpl challengesComponentImpl,
        NavigationModule navigationModuleParam,
        ActivityChallengeDependencies activityChallengeDependenciesParam,
        KeeperFactory keeperFactoryParam) {
      this.challengesComponentImpl = challengesComponentImpl;
      this.keeperFactory = keeperFactoryParam;
      initialize(navigationModuleParam, activityChallengeDependenciesParam, keeperFactoryParam);
    }

    /**
     * Assignment order matters: each factory captures the current value of the provider fields
     * passed to it, so a provider must be assigned before any later line passes it on, or the
     * later factory would hold null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final NavigationModule navigationModuleParam,
        final ActivityChallengeDependencies activityChallengeDependenciesParam,
        final KeeperFactory keeperFactoryParam) {
      // Wraps the already-built activity dependencies so the module factories below can read them
      // through the Provider interface.
      this.activityChallengeDependenciesProvider = InstanceFactory.create(activityChallengeDependenciesParam);
      // Nearly every binding below is wrapped in DoubleCheck, so repeated fragment injections
      // through this component receive the same instance for each.
      this.provideChallengeRewardStateProvider = DoubleCheck.provider(ChallengesModule_Companion_ProvideChallengeRewardStateProviderFactory.create(activityChallengeDependenciesProvider));
      this.provideExternalNavigatorProvider = DoubleCheck.provider(ChallengesModule_Companion_ProvideExternalNavigatorFactory.create(activityChallengeDependenciesProvider));
      // The reducer has no inputs; the raw cast adapts its concrete factory to the generic Reducer
      // provider type, and DoubleCheck makes one reducer per UI component.
      this.challengeReducerProvider = DoubleCheck.provider((Provider) ChallengeReducer_Factory.create());
      this.provideChallengesRewardedControllerProvider = DoubleCheck.provider(ChallengesModule_Companion_ProvideChallengesRewardedControllerProviderFactory.create(activityChallengeDependenciesProvider));
      // The transformer is built from the rewarded controller provider, which is why that provider
      // is assigned on the line above.
      this.provideStateToModelTransformerProvider = DoubleCheck.provider(ChallengesModule_Companion_ProvideStateToModelTransformerFactory.create(provideChallengesRewardedControllerProvider));
      this.provideUiEventToIntentTransformerProvider = DoubleCheck.provider(ChallengesModule_Companion_ProvideUiEventToIntentTransformerFactory.create());
      this.provideBannerVisibilityProvider = DoubleCheck.provider(ChallengesModule_Companion_ProvideBannerVisibilityProviderFactory.create(activityChallengeDependenciesProvider));
      this.provideChallengesRewardedResultProvider = DoubleCheck.provider(ChallengesModule_Companion_ProvideChallengesRewardedResultProviderFactory.create(activityChallengeDependenciesProvider));
      this.providesNavigationHolderProvider = DoubleCheck.provider(NavigationModule_ProvidesNavigationHolderFactory.create(navigationModuleParam));
      this.provideRouterProvider = DoubleCheck.provider(NavigationModule_ProvideRouterFactory.create(navigationModuleParam));
      this.provideUiPopupEventsToIntentsTransformerProvider = DoubleCheck.provider(ChallengesModule_Companion_ProvideUiPopupEventsToIntentsTransformerFactory.create());
      // Joins the parent's scoped repository with this component's external navigator, so past
      // winners share the feature-wide repository.
      this.pastWinnersDelegateProvider = DoubleCheck.provider(PastWinnersDelegate_Factory.create(challengesComponentImpl.bindChallengeRepositoryProvider, provideExternalNavigatorProvider));
    }

    @Override
    public KeeperFactory getKeeperFactory() {
      // Returns the same KeeperFactory object that was passed to create, with no copy.
      return keeperFactory;
    }

    @Override
    public void inject(ChallengeFragment challengesFragment) {
      injectChallengeFragment(challengesFragment);
    }

    @Override
    public void inject(PopupChallengeFragment popupChallengeFragment) {
      injectPopupChallengeFragment(popupChallengeFragment);
    }

    @Override
    public void inject(PastWinnersFragment pastWinnersFragment) {
      injectPastWinnersFragment(pastWinnersFragment);
    }

    /**
     * The controller is built fresh on every injection, while the router, navigator holder and
     * rewarded providers are the component-wide instances.
     */
    private ChallengeFragment injectChallengeFragment(ChallengeFragment instance) {
      ChallengeFragment_MembersInjector.injectChallengesController(instance, createChallengesController());
      ChallengeFragment_MembersInjector.injectRewardedResultProvider(instance, provideChallengesRewardedResultProvider.get());
      ChallengeFragment_MembersInjector.injectRewardedControllerProvider(instance, provideChallengesRewardedControllerProvider.get());
      ChallengeFragment_MembersInjector.injectNavigationHolder(instance, providesNavigationHolderProvider.get());
      ChallengeFragment_MembersInjector.injectChallengeRouter(instance, provideRouterProvider.get());
      ChallengeFragment_MembersInjector.injectChallengesExternalNavigator(instance, provideExternalNavigatorProvider.get());
      return instance;
    }

    private PopupChallengeFragment injectPopupChallengeFragment(PopupChallengeFragment instance) {
      // As with the challenge fragment, each injection gets a new popup controller and store
      // factory but shares the scoped navigator holder and banner visibility provider.
      PopupChallengeFragment_MembersInjector.injectPopupController(instance, createPopupController());
      PopupChallengeFragment_MembersInjector.injectNavigationHolder(instance, providesNavigationHolderProvider.get());
      PopupChallengeFragment_MembersInjector.injectBannerVisibilityProvider(instance, provideBannerVisibilityProvider.get());
      return instance;
    }

    private PastWinnersFragment injectPastWinnersFragment(PastWinnersFragment instance) {
      PastWinnersFragment_MembersInjector.injectBannerVisibilityProvider(instance, provideBannerVisibilityProvider.get());
      PastWinnersFragment_MembersInjector.injectChallengesRouter(instance, provideRouterProvider.get());
      // Every PastWinnersFragment injected by one UI component receives the same delegate
      // instance.
      PastWinnersFragment_MembersInjector.injectPastWinnersDelegate(instance, pastWinnersDelegateProvider.get());
      return instance;
    }

    private ChallengeStoreFactory createStoreFactory() {
      // Unscoped, so each call makes a new store factory. The store factory source, invitation
      // provider, analytics provider and prefs are fetched from the dependencies on every call and
      // fail on null. The repository, reducer and rewarded providers are the scoped singletons.
      return new ChallengeStoreFactory(Preconditions.checkNotNullFromComponent(challengesComponentImpl.challengesDependencies.getStoreFactory()), keeperFactory, provideChallengeRewardStateProvider.get(), provideExternalNavigatorProvider.get(), challengesComponentImpl.bindChallengeRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(challengesComponentImpl.challengesDependencies.getInvitationProvider()), challengesComponentImpl.getChallengePrefsProvider(), Preconditions.checkNotNullFromComponent(challengesComponentImpl.challengesDependencies.getChallengeAnalyticsProvider()), challengesComponentImpl.getChallengesAuthInformationProvider(), challengeReducerProvider.get(), provideChallengesRewardedControllerProvider.get());
    }

    private ChallengesControllerImpl createChallengesController() {
      // The store factory is created first, so every controller owns its own
      // ChallengeStoreFactory.
      return new ChallengesControllerImpl(createStoreFactory(), provideStateToModelTransformerProvider.get(), provideUiEventToIntentTransformerProvider.get(), provideBannerVisibilityProvider.get(), provideChallengesRewardedControllerProvider.get());
    }

    private PopupChallengeControllerImpl createPopupController() {
      // The router passed here is the same scoped instance that the challenge and past winners
      // fragments receive.
      return new PopupChallengeControllerImpl(createPopupStoreFactory(), provideRouterProvider.get(), provideUiPopupEventsToIntentsTransformerProvider.get(), provideBannerVisibilityProvider.get());
    }

    private PopupStoreFactory createPopupStoreFactory() {
      // Built from the same store factory source, prefs, analytics and KeeperFactory as the
      // challenge store factory, but as a new object on each call.
      return new PopupStoreFactory(Preconditions.checkNotNullFromComponent(challengesComponentImpl.challengesDependencies.getStoreFactory()), challengesComponentImpl.getChallengePrefsProvider(), Preconditions.checkNotNullFromComponent(challengesComponentImpl.challengesDependencies.getChallengeAnalyticsProvider()), keeperFactory);
    }
  }
}

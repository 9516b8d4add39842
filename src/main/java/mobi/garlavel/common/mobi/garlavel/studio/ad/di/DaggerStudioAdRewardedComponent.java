/*
 * Wires the rewarded-ad studio feature for one StudioAdFragment. factory().create() takes the
 * parent dependencies, the instance and state keepers, the activity and the fragment, rejects
 * nulls, and builds a ComponentImpl. Its initialize() links providers into a graph without
 * building any feature object. inject() then resolves that graph: the controller and navigation
 * come through DoubleCheck-cached providers and are built once per component, while the studio
 * criterion, banner ad controller and rewarded controller are read straight from the dependencies.
 * Each nested adapter class turns one getter of StudioAdRewardedDependencies into a Provider that
 * fails on null.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ad.di;

import androidx.fragment.app.FragmentActivity;

import com.arkivanov.essenty.instancekeeper.InstanceKeeper;
import com.arkivanov.essenty.statekeeper.StateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.common.mobi.garlavel.studio.ad.analytics.StudioAdRewardedAnalytics;
import mobi.garlavel.common.mobi.garlavel.studio.ad.analytics.StudioAdRewardedAnalytics_Factory;
import mobi.garlavel.common.mobi.garlavel.studio.ad.data.StudioAdRewardedRepository;
import mobi.garlavel.common.mobi.garlavel.studio.ad.data.StudioAdRewardedRepository_Factory;
import mobi.garlavel.common.mobi.garlavel.studio.ad.store.StudioAdRewardedStoreFactory;
import mobi.garlavel.common.mobi.garlavel.studio.ad.store.StudioAdRewardedStoreFactory_Factory;
import mobi.garlavel.common.mobi.garlavel.studio.ad.ui.StudioAdFragment;
import mobi.garlavel.common.mobi.garlavel.studio.ad.ui.StudioAdFragment_MembersInjector;
import mobi.garlavel.common.mobi.garlavel.studio.ad.ui.StudioAdRewardedNavigation;
import mobi.garlavel.common.mobi.garlavel.studio.ad.ui.controller.StudioAdRewardedController;
import mobi.garlavel.common.mobi.garlavel.studio.ad.ui.controller.StudioAdRewardedControllerImpl;
import mobi.garlavel.common.mobi.garlavel.studio.ad.ui.controller.StudioAdRewardedControllerImpl_Factory;
import mobi.garlavel.common.mobi.garlavel.studio.ad.ui.transformers.StateToCommandTransformer_Factory;
import mobi.garlavel.common.mobi.garlavel.studio.ad.ui.transformers.UiEventToIntentTransformer_Factory;
import mobi.garlavel.interstitial.rewarded.RewardedInterstitialController;
import mobi.garlavel.rest.retrofit.Retrofit;
import mobi.garlavel.studio.StudioNavigator;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

@DaggerGenerated
public final class DaggerStudioAdRewardedComponent {
  /**
   * The private constructor means the class only holds the static factory() entry point.
   */
  private DaggerStudioAdRewardedComponent() {
  }

  /**
   * Returns a new stateless ComponentFactory; every create() on it gives an independent graph with
   * its own cached objects.
   */
  public static StudioAdRewardedComponent.Factory factory() {
    return new ComponentFactory();
  }

  private static final class ComponentFactory implements StudioAdRewardedComponent.Factory {
    @Override
    public StudioAdRewardedComponent create(StudioAdRewardedDependencies studioAdDependencies,
        InstanceKeeper instanceKeeper, StateKeeper stateKeeper, FragmentActivity activity,
        StudioAdFragment studioAdFragment) {
      // All five arguments are checked up front, so a null fails here with a NullPointerException
      // instead of later inside some provider's get().
      Preconditions.checkNotNull(studioAdDependencies);
      Preconditions.checkNotNull(instanceKeeper);
      Preconditions.checkNotNull(stateKeeper);
      Preconditions.checkNotNull(activity);
      Preconditions.checkNotNull(studioAdFragment);
      return new ComponentImpl(studioAdDependencies, instanceKeeper, stateKeeper, activity, studioAdFragment);
    }
  }

  private static final class ComponentImpl implements StudioAdRewardedComponent {
    private final ComponentImpl componentImpl = this;

    /**
     * Provider fields are assigned once, in initialize(), and after that they are only read; they
     * cannot be final because a helper method, not the constructor itself, assigns them.
     */
    private Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider;

    private Provider<StoreFactory> storeFactoryProvider;

    private Provider<InstanceKeeper> instanceKeeperProvider;

    private Provider<StateKeeper> stateKeeperProvider;

    private Provider<InnerEventsTracker> innerEventsTrackerProvider;

    private Provider<StudioAdRewardedAnalytics> studioAdRewardedAnalyticsProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<StudioAdRewardedRepository> studioAdRewardedRepositoryProvider;

    private Provider<RewardedInterstitialController> rewardedInterstitialControllerProvider;

    private Provider<StudioAdRewardedStoreFactory> studioAdRewardedStoreFactoryProvider;

    private Provider<StudioAdRewardedControllerImpl> studioAdRewardedControllerImplProvider;

    private Provider<StudioAdRewardedController> provideControllerProvider;

    private Provider<FragmentActivity> activityProvider;

    private Provider<StudioNavigator> studioNavigatorProvider;

    private Provider<StudioAdRewardedNavigation> provideNavigationProvider;

    /**
     * Kept for inject(), which reads the criterion, banner and rewarded controllers directly on
     * each call instead of through a provider.
     */
    private final StudioAdRewardedDependencies studioAdDependencies;

    private ComponentImpl(StudioAdRewardedDependencies studioAdDependenciesParam,
        InstanceKeeper instanceKeeperParam, StateKeeper stateKeeperParam,
        FragmentActivity activityParam, StudioAdFragment studioAdFragmentParam) {
      this.studioAdDependencies = studioAdDependenciesParam;
      initialize(studioAdDependenciesParam, instanceKeeperParam, stateKeeperParam, activityParam, studioAdFragmentParam);

    }

    /**
     * Providers are built in dependency order: each create() captures the provider objects passed
     * to it, so a field must be assigned before it is handed on, or the consumer would hold null.
     * No feature object exists yet; objects appear when inject() calls get().
     */
    private void initialize(final StudioAdRewardedDependencies studioAdDependenciesParam,
        final InstanceKeeper instanceKeeperParam, final StateKeeper stateKeeperParam,
        final FragmentActivity activityParam, final StudioAdFragment studioAdFragmentParam) {
      this.coroutinesDispatchersProvider = new CoroutinesDispatchersProviderProxy(studioAdDependenciesParam);
      this.storeFactoryProvider = new StoreFactoryProvider(studioAdDependenciesParam);
      // InstanceFactory wraps the already-existing keeper so it can be passed where a Provider is
      // expected; every get() returns that same object.
      this.instanceKeeperProvider = InstanceFactory.create(instanceKeeperParam);
      this.stateKeeperProvider = InstanceFactory.create(stateKeeperParam);
      this.innerEventsTrackerProvider = new InnerEventsTrackerProvider(studioAdDependenciesParam);
      // DoubleCheck keeps the first analytics object built, and every later get() in this
      // component returns that same instance.
      this.studioAdRewardedAnalyticsProvider = DoubleCheck.provider(StudioAdRewardedAnalytics_Factory.create(innerEventsTrackerProvider));
      this.retrofitProvider = new RetrofitProvider(studioAdDependenciesParam);
      // Left unscoped: every get() on this provider builds a new repository over the Retrofit
      // returned at that moment.
      this.studioAdRewardedRepositoryProvider = StudioAdRewardedRepository_Factory.create(retrofitProvider);
      this.rewardedInterstitialControllerProvider = new RewardedInterstitialControllerProvider(studioAdDependenciesParam);
      // The store factory is cached, so any controller built from
      // studioAdRewardedControllerImplProvider receives the same store factory, made from these
      // keepers, analytics, repository and rewarded controller.
      this.studioAdRewardedStoreFactoryProvider = DoubleCheck.provider(StudioAdRewardedStoreFactory_Factory.create(storeFactoryProvider, instanceKeeperProvider, stateKeeperProvider, coroutinesDispatchersProvider, studioAdRewardedAnalyticsProvider, studioAdRewardedRepositoryProvider, rewardedInterstitialControllerProvider));
      // The two transformer factories take no inputs and are used only here, so they are created
      // inline; this provider is unscoped and would build a new controller on each get().
      this.studioAdRewardedControllerImplProvider = StudioAdRewardedControllerImpl_Factory.create(coroutinesDispatchersProvider, UiEventToIntentTransformer_Factory.create(), StateToCommandTransformer_Factory.create(), studioAdRewardedStoreFactoryProvider);
      // The raw Provider cast lets the implementation's provider serve as the
      // StudioAdRewardedController binding, and DoubleCheck makes the first controller built the
      // one every inject() receives.
      this.provideControllerProvider = DoubleCheck.provider((Provider) studioAdRewardedControllerImplProvider);
      this.activityProvider = InstanceFactory.create(activityParam);
      this.studioNavigatorProvider = new StudioNavigatorProvider(studioAdDependenciesParam);
      // Navigation comes from the module's provideNavigation, using the activity and the parent's
      // StudioNavigator, and is cached so repeated injections share one navigation object.
      this.provideNavigationProvider = DoubleCheck.provider(StudioAdRewardedModule_ProvideNavigationFactory.create(activityProvider, studioNavigatorProvider));
    }

    @Override
    public void inject(StudioAdFragment studioAdFragment) {
      injectStudioAdFragment(studioAdFragment);
    }

    @CanIgnoreReturnValue
    private StudioAdFragment injectStudioAdFragment(StudioAdFragment instance) {
      // The first time the controller is resolved, it is built through
      // studioAdRewardedControllerImplProvider, which draws on the cached store factory and the
      // parent's dispatchers.
      StudioAdFragment_MembersInjector.injectController(instance, provideControllerProvider.get());
      StudioAdFragment_MembersInjector.injectNavigation(instance, provideNavigationProvider.get());
      // checkNotNullFromComponent throws a NullPointerException if the parent returns null here,
      // so a missing dependency fails at injection time.
      StudioAdFragment_MembersInjector.injectStudioCriterion(instance, Preconditions.checkNotNullFromComponent(studioAdDependencies.getStudioCriterion()));
      StudioAdFragment_MembersInjector.injectBannerAdController(instance, Preconditions.checkNotNullFromComponent(studioAdDependencies.getBannerAdController()));
      // Uses the same getter as RewardedInterstitialControllerProvider, but reads it directly at
      // each injection instead of going through the store factory's provider.
      StudioAdFragment_MembersInjector.injectRewardedController(instance, Preconditions.checkNotNullFromComponent(studioAdDependencies.getRewardedController()));
      return instance;
    }

    /**
     * Adapts getCoroutinesDispatchersProvider() to a Provider; each get() asks the dependencies
     * again, so no value is cached here.
     */
    private static final class CoroutinesDispatchersProviderProxy implements Provider<CoroutinesDispatchersProvider> {
      private final StudioAdRewardedDependencies studioAdDependencies;

      CoroutinesDispatchersProviderProxy(StudioAdRewardedDependencies studioAdDependencies) {
        this.studioAdDependencies = studioAdDependencies;
      }

      @Override
      public CoroutinesDispatchersProvider get() {
        return Preconditions.checkNotNullFromComponent(studioAdDependencies.getCoroutinesDispatchersProvider());
      }
    }

    private static final class InnerEventsTrackerProvider implements Provider<InnerEventsTracker> {
      private final StudioAdRewardedDependencies studioAdDependencies;

      InnerEventsTrackerProvider(StudioAdRewardedDependencies studioAdDependencies) {
        this.studioAdDependencies = studioAdDependencies;
      }

      @Override
      public InnerEventsTracker get() {
        return Preconditions.checkNotNullFromComponent(studioAdDependencies.getInnerEventsTracker());
      }
    }

    /**
     * Backs the unscoped repository provider, so the parent's getRetrofit() is called each time a
     * repository is built.
     */
    private static final class RetrofitProvider implements Provider<Retrofit> {
      private final StudioAdRewardedDependencies studioAdDependencies;

      RetrofitProvider(StudioAdRewardedDependencies studioAdDependencies) {
        this.studioAdDependencies = studioAdDependencies;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNullFromComponent(studioAdDependencies.getRetrofit());
      }
    }

    /**
     * Maps getRewardedController() to the RewardedInterstitialController that the store factory
     * takes.
     */
    private static final class RewardedInterstitialControllerProvider implements Provider<RewardedInterstitialController> {
      private final StudioAdRewardedDependencies studioAdDependencies;

      RewardedInterstitialControllerProvider(StudioAdRewardedDependencies studioAdDependencies) {
        this.studioAdDependencies = studioAdDependencies;
      }

      @Override
      public RewardedInterstitialController get() {
        return Preconditions.checkNotNullFromComponent(studioAdDependencies.getRewardedController());
      }
    }

    /**
     * Exposes the parent's MVIKotlin StoreFactory to the StudioAdRewardedStoreFactory factory.
     */
    private static final class StoreFactoryProvider implements Provider<StoreFactory> {
      private final StudioAdRewardedDependencies studioAdDependencies;

      StoreFactoryProvider(StudioAdRewardedDependencies studioAdDependencies) {
        this.studioAdDependencies = studioAdDependencies;
      }

      @Override
      public StoreFactory get() {
        return Preconditions.checkNotNullFromComponent(studioAdDependencies.getStoreFactory());
      }
    }

    private static final class StudioNavigatorProvider implements Provider<StudioNavigator> {
      private final StudioAdRewardedDependencies studioAdDependencies;

      StudioNavigatorProvider(StudioAdRewardedDependencies studioAdDependencies) {
        this.studioAdDependencies = studioAdDependencies;
      }

      @Override
      public StudioNavigator get() {
        return Preconditions.checkNotNullFromComponent(studioAdDependencies.getStudioNavigator());
      }
    }
  }
}

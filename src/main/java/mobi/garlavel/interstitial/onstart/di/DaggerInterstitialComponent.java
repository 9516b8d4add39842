/*
 * Builds the object graph for the interstitial loader fragment and fills that fragment's injected
 * fields. The factory rejects null inputs and creates one component, whose constructor wires every
 * provider once. Most providers read lazily from the dependencies object on each call, while the
 * instance keeper and state keeper are wrapped as fixed instances. The store factory and the
 * controller are memoized per component through DoubleCheck, so one component hands out at most
 * one of each. The root menu item provider and its two criteria are rebuilt on every injection.
 */
package mobi.garlavel.interstitial.onstart.di;

import android.app.Activity;

import co.milavia.bricks.rx.Initializer;

import com.arkivanov.essenty.instancekeeper.InstanceKeeper;
import com.arkivanov.essenty.statekeeper.StateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.gallery.recommended.RootMenuItemProvider;
import mobi.garlavel.interstitial.AdOnStartManager;
import mobi.garlavel.interstitial.onstart.InterstitialProgressBarCriterion;
import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStoreFactory;
import mobi.garlavel.interstitial.onstart.domain.store.InterstitialStoreFactory_Factory;
import mobi.garlavel.interstitial.onstart.loader.interfaces.AdOnStartLoader;
import mobi.garlavel.interstitial.onstart.ui.InterstitialLoaderFragment;
import mobi.garlavel.interstitial.onstart.ui.InterstitialLoaderFragment_MembersInjector;
import mobi.garlavel.interstitial.onstart.ui.controller.InterstitialController;
import mobi.garlavel.interstitial.onstart.ui.controller.InterstitialControllerImpl;
import mobi.garlavel.interstitial.onstart.ui.controller.InterstitialControllerImpl_Factory;
import mobi.garlavel.interstitial.separatedActivity.admob.appopen.AppOpenSeparatedActivityConfig;
import mobi.garlavel.interstitial.separatedActivity.admob.interstitial.AdmobInterstitialSeparatedActivityConfig;
import mobi.garlavel.interstitial.separatedActivity.max.MaxInterstitialSeparatedActivityConfig;
import mobi.garlavel.main.ad.BannerAdController;
import mobi.garlavel.privacy.PrivacyController;
import mobi.garlavel.search.explore.ExploreMainPageCriterion;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

@DaggerGenerated
public final class DaggerInterstitialComponent {
  private DaggerInterstitialComponent() {
  }

  /**
   * Each call returns a new factory, and the components it creates share no state with one
   * another.
   */
  public static InterstitialComponent.Factory factory() {
    return new ComponentFactory();
  }

  private static final class ComponentFactory implements InterstitialComponent.Factory {
    @Override
    public InterstitialComponent create(final InterstitialDependencies dependencies,
        final InstanceKeeper instanceKeeper, final StateKeeper stateKeeper) {
      // Rejects a null argument before any wiring happens, so a missing input fails here with a
      // NullPointerException rather than later, deep inside a provider's get().
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(instanceKeeper);
      Preconditions.checkNotNull(stateKeeper);
      return new ComponentImpl(dependencies, instanceKeeper, stateKeeper);
    }
  }

  /**
   * Holds all wiring state for its lifetime; the memoized store factory and controller live
   * exactly as long as this instance and are not shared with other components.
   */
  private static final class ComponentImpl implements InterstitialComponent {
    private final InterstitialDependencies dependencies;

    private final ComponentImpl self;

    /**
     * These provider fields are assigned only in initialize, which the constructor calls, so they
     * are null until construction finishes.
     */
    private Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider;

    private Provider<StoreFactory> storeFactoryProvider;

    private Provider<InstanceKeeper> instanceKeeperProvider;

    private Provider<PrivacyController> privacyControllerProvider;

    private Provider<StateKeeper> stateKeeperProvider;

    private Provider<AdOnStartLoader> adOnStartLoaderProvider;

    private Provider<BannerAdController> bannerAdControllerProvider;

    private Provider<Activity> activityProvider;

    private Provider<Initializer> adInitializerProvider;

    private Provider<AdOnStartManager> adOnStartManagerProvider;

    private Provider<InterstitialStoreFactory> interstitialStoreFactoryProvider;

    private Provider<AdmobInterstitialSeparatedActivityConfig> admobConfigProvider;

    private Provider<MaxInterstitialSeparatedActivityConfig> maxConfigProvider;

    private Provider<AppOpenSeparatedActivityConfig> appOpenConfigProvider;

    private Provider<InterstitialProgressBarCriterion> progressBarCriterionProvider;

    private Provider<InterstitialControllerImpl> interstitialControllerImplProvider;

    private Provider<InterstitialController> interstitialControllerProvider;

    private ComponentImpl(final InterstitialDependencies dependenciesParam,
        final InstanceKeeper instanceKeeperParam, final StateKeeper stateKeeperParam) {
      self = this;
      // Must be assigned before initialize runs, because initialize hands the field, not the
      // parameter, to every provider wrapper; swapping these lines would give each wrapper a null
      // dependencies object.
      dependencies = dependenciesParam;
      initialize(dependenciesParam, instanceKeeperParam, stateKeeperParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final InterstitialDependencies dependenciesParam,
        final InstanceKeeper instanceKeeperParam, final StateKeeper stateKeeperParam) {
      // Each wrapper calls its dependencies getter on every get() and keeps no value of its own,
      // so caching happens only where a DoubleCheck wraps a provider.
      coroutinesDispatchersProvider =
          new ComponentImpl.CoroutinesDispatchersProviderSource(dependencies);
      storeFactoryProvider = new ComponentImpl.StoreFactoryProvider(dependencies);
      // InstanceFactory returns the same keeper object on every get(), unlike the getter-backed
      // wrappers around it.
      instanceKeeperProvider = InstanceFactory.create(instanceKeeperParam);
      privacyControllerProvider = new ComponentImpl.PrivacyControllerProvider(dependencies);
      stateKeeperProvider = InstanceFactory.create(stateKeeperParam);
      adOnStartLoaderProvider = new ComponentImpl.AdOnStartLoaderProvider(dependencies);
      bannerAdControllerProvider = new ComponentImpl.BannerAdControllerProvider(dependencies);
      activityProvider = new ComponentImpl.ActivityProvider(dependencies);
      adInitializerProvider = new ComponentImpl.AdInitializerProvider(dependencies);
      adOnStartManagerProvider = new ComponentImpl.AdOnStartManagerProvider(dependencies);
      // The ten providers are captured by reference at this point, so each one must already be
      // assigned above; DoubleCheck builds the store factory on the first get() and returns that
      // same object afterwards. The Activity is therefore captured once and held for the
      // component's lifetime.
      interstitialStoreFactoryProvider =
          DoubleCheck.provider(InterstitialStoreFactory_Factory.create(storeFactoryProvider,
          instanceKeeperProvider, coroutinesDispatchersProvider, privacyControllerProvider, stateKeeperProvider, adOnStartLoaderProvider, bannerAdControllerProvider, activityProvider, adInitializerProvider, adOnStartManagerProvider));
      admobConfigProvider = new ComponentImpl.AdmobInterstitialConfigProvider(dependencies);
      maxConfigProvider = new ComponentImpl.MaxInterstitialConfigProvider(dependencies);
      appOpenConfigProvider = new ComponentImpl.AppOpenConfigProvider(dependencies);
      progressBarCriterionProvider = new ComponentImpl.ProgressBarCriterionProvider(dependencies);
      // This factory is not memoized and would build a new controller on each get(); it receives
      // the memoized store-factory provider, so every controller it builds shares one store
      // factory.
      interstitialControllerImplProvider = InterstitialControllerImpl_Factory.create(coroutinesDispatchersProvider, interstitialStoreFactoryProvider, admobConfigProvider, maxConfigProvider, appOpenConfigProvider, progressBarCriterionProvider);
      // The raw cast widens the implementation provider to the interface type, which the unchecked
      // suppression on initialize covers; because this wrapper memoizes, repeated injections
      // receive the same controller.
      interstitialControllerProvider = DoubleCheck.provider((Provider) interstitialControllerImplProvider);
    }

    @Override
    public void inject(final InterstitialLoaderFragment fragment) {
      // The returned fragment is discarded, which is why the helper is marked as having an
      // ignorable return value.
      injectLoaderFragment(fragment);
    }

    @CanIgnoreReturnValue
    private InterstitialLoaderFragment injectLoaderFragment(InterstitialLoaderFragment instance) {
      // The controller is injected first; its first get() also builds the store factory, which
      // calls the dependencies getters for its ten inputs. If any later getter returns null,
      // checkNotNullFromComponent throws and leaves the fields set before it in place.
      InterstitialLoaderFragment_MembersInjector.injectController(instance, interstitialControllerProvider.get());
      // Reads the getter directly rather than through the provider field, so each injection gets
      // whatever the dependencies return at that moment, with no caching.
      InterstitialLoaderFragment_MembersInjector.injectInterstitialOnStartManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getAdOnStartManager()));
      InterstitialLoaderFragment_MembersInjector.injectBannerAdController(instance, Preconditions.checkNotNullFromComponent(dependencies.getBannerAdController()));
      InterstitialLoaderFragment_MembersInjector.injectNeedShowAdOnStartManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getNeedShowAdOnStartManager()));
      // Builds a new RootMenuItemProvider for each injection; two fragments injected from one
      // component do not share it.
      InterstitialLoaderFragment_MembersInjector.injectRootMenuItemProvider(instance, createRootMenuItemProvider());
      InterstitialLoaderFragment_MembersInjector.injectInterstitialOnStartAdLoader(instance, Preconditions.checkNotNullFromComponent(dependencies.getInterstitialOnStartAdLoader()));
      return instance;
    }

    /**
     * Calls the features helper getter each time, so every criterion holds the helper returned at
     * creation.
     */
    private ExploreMainPageCriterion createExploreMainPageCriterion() {
      return new ExploreMainPageCriterion(Preconditions.checkNotNullFromComponent(dependencies.getGarlaVelAppFeaturesHelper()));
    }

    private RecommendedFeedCriterion createRecommendedFeedCriterion() {
      return new RecommendedFeedCriterion(Preconditions.checkNotNullFromComponent(dependencies.getGarlaVelAppExperimentsHelper()));
    }

    /**
     * The recommended-feed criterion comes first and the explore criterion second, matching the
     * RootMenuItemProvider constructor's positional order.
     */
    private RootMenuItemProvider createRootMenuItemProvider() {
      return new RootMenuItemProvider(createRecommendedFeedCriterion(), createExploreMainPageCriterion());
    }

    /**
     * Same pattern as every wrapper below: it keeps only the dependencies object and forwards each
     * get() to one getter, turning a null result into a NullPointerException.
     */
    private static final class CoroutinesDispatchersProviderSource implements Provider<CoroutinesDispatchersProvider> {
      private final InterstitialDependencies dependencies;

      CoroutinesDispatchersProviderSource(InterstitialDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CoroutinesDispatchersProvider get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getCoroutinesDispatchersProvider());
      }
    }

    private static final class StoreFactoryProvider implements Provider<StoreFactory> {
      private final InterstitialDependencies dependencies;

      StoreFactoryProvider(InterstitialDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public StoreFactory get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getStoreFactory());
      }
    }

    private static final class PrivacyControllerProvider implements Provider<PrivacyController> {
      private final InterstitialDependencies dependencies;

      PrivacyControllerProvider(InterstitialDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public PrivacyController get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getPrivacyController());
      }
    }

    /**
     * Uses the same getter as the loader field injected into the fragment, so the store factory
     * and the fragment both see the object that getter returns.
     */
    private static final class AdOnStartLoaderProvider implements Provider<AdOnStartLoader> {
      private final InterstitialDependencies dependencies;

      AdOnStartLoaderProvider(InterstitialDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AdOnStartLoader get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getInterstitialOnStartAdLoader());
      }
    }

    private static final class BannerAdControllerProvider implements Provider<BannerAdController> {
      private final InterstitialDependencies dependencies;

      BannerAdControllerProvider(InterstitialDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public BannerAdController get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getBannerAdController());
      }
    }

    /**
     * Called once in practice, through the memoized store factory; later changes to the
     * dependencies' activity are not seen by that store factory.
     */
    private static final class ActivityProvider implements Provider<Activity> {
      private final InterstitialDependencies dependencies;

      ActivityProvider(InterstitialDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public Activity get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getActivity());
      }
    }

    private static final class AdInitializerProvider implements Provider<Initializer> {
      private final InterstitialDependencies dependencies;

      AdInitializerProvider(InterstitialDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public Initializer get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAdInitializer());
      }
    }

    private static final class AdOnStartManagerProvider implements Provider<AdOnStartManager> {
      private final InterstitialDependencies dependencies;

      AdOnStartManagerProvider(InterstitialDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AdOnStartManager get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAdOnStartManager());
      }
    }

    /**
     * This wrapper and the three after it feed only the controller factory, so they are called
     * only when a controller is built.
     */
    private static final class AdmobInterstitialConfigProvider implements Provider<AdmobInterstitialSeparatedActivityConfig> {
      private final InterstitialDependencies dependencies;

      AdmobInterstitialConfigProvider(InterstitialDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AdmobInterstitialSeparatedActivityConfig get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAdmobInterstitialSeparatedActivityConfig());
      }
    }

    private static final class MaxInterstitialConfigProvider implements Provider<MaxInterstitialSeparatedActivityConfig> {
      private final InterstitialDependencies dependencies;

      MaxInterstitialConfigProvider(InterstitialDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public MaxInterstitialSeparatedActivityConfig get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getMaxInterstitialSeparatedActivityConfig());
      }
    }

    private static final class AppOpenConfigProvider implements Provider<AppOpenSeparatedActivityConfig> {
      private final InterstitialDependencies dependencies;

      AppOpenConfigProvider(InterstitialDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AppOpenSeparatedActivityConfig get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAppOpenSeparatedActivityConfig());
      }
    }

    private static final class ProgressBarCriterionProvider implements Provider<InterstitialProgressBarCriterion> {
      private final InterstitialDependencies dependencies;

      ProgressBarCriterionProvider(InterstitialDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public InterstitialProgressBarCriterion get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getInterstitialProgressBarCriterion());
      }
    }
  }
}

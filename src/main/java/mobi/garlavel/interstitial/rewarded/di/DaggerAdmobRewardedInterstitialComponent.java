/*
 * Assembles the injection graph for AdmobRewardedInterstitialLoaderFragment from an outside
 * dependencies object, the fragment itself and a KeeperFactory. factory() hands out a Factory
 * whose create checks all three arguments for null and builds the component. The component's
 * initialize links providers so that each depends only on ones created before it. Calling inject
 * resolves the cached controller, which on first use pulls in the store factory, the module's
 * rewarded controller and the outside dependencies. The store factory and the controller are each
 * built at most once per component, while the providers reading the dependencies object cache
 * nothing themselves.
 */
package mobi.garlavel.interstitial.rewarded.di;

import com.arkivanov.mvikotlin.core.store.StoreFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.common.di.KeeperFactory;
import mobi.garlavel.common.mobi.garlavel.interstitial.rewarded.ui.StateToModelTransformer_Factory;
import mobi.garlavel.interstitial.rewarded.RewardedInterstitialController;
import mobi.garlavel.interstitial.rewarded.store.AdmobRewardedInterstitialStoreFactory;
import mobi.garlavel.interstitial.rewarded.store.AdmobRewardedInterstitialStoreFactory_Factory;
import mobi.garlavel.interstitial.rewarded.ui.AdmobRewardedInterstitialLoaderFragment;
import mobi.garlavel.interstitial.rewarded.ui.AdmobRewardedInterstitialLoaderFragment_MembersInjector;
import mobi.garlavel.interstitial.rewarded.ui.controller.AdmobRewardedInterstitialController;
import mobi.garlavel.interstitial.rewarded.ui.controller.AdmobRewardedInterstitialControllerImpl;
import mobi.garlavel.interstitial.rewarded.ui.controller.AdmobRewardedInterstitialControllerImpl_Factory;
import mobi.garlavel.privacy.PrivacyController;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

@DaggerGenerated
public final class DaggerAdmobRewardedInterstitialComponent {
  private DaggerAdmobRewardedInterstitialComponent() {
  }

  /**
   * Each call returns a new stateless Factory, so every create call yields an independent
   * component with its own cached store factory and controller.
   */
  public static AdmobRewardedInterstitialComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements AdmobRewardedInterstitialComponent.Factory {
    @Override
    public AdmobRewardedInterstitialComponent create(
        AdmobRewardedInterstitialLoaderFragment fragment,
        AdmobRewardedInterstitialDependencies dependencies, KeeperFactory keeperFactory) {
      // Null arguments fail here with a NullPointerException rather than later during injection,
      // where the failure would be harder to trace.
      Preconditions.checkNotNull(fragment);
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(keeperFactory);
      // A fresh module instance is made for each component; the module takes no constructor
      // arguments, so callers never supply it.
      return new AdmobRewardedInterstitialComponentImpl(new AdmobRewardedInterstitialModule(), dependencies, fragment, keeperFactory);
    }
  }

  /**
   * One instance exists per create call; its provider fields are filled once by initialize and
   * never reassigned.
   */
  private static final class AdmobRewardedInterstitialComponentImpl implements AdmobRewardedInterstitialComponent {
    private final AdmobRewardedInterstitialComponentImpl admobRewardedInterstitialComponentImpl = this;

    private Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider;

    private Provider<StoreFactory> storeFactoryProvider;

    private Provider<PrivacyController> privacyControllerProvider;

    private Provider<AdmobRewardedInterstitialLoaderFragment> fragmentProvider;

    private Provider<RewardedInterstitialController> challengeControllerProvider;

    private Provider<RewardedInterstitialController> openStudioControllerProvider;

    private Provider<RewardedInterstitialController> shopControllerProvider;

    private Provider<RewardedInterstitialController> rewardedInterstitialControllerProvider;

    private Provider<KeeperFactory> keeperFactoryProvider;

    private Provider<AdmobRewardedInterstitialStoreFactory> admobRewardedInterstitialStoreFactoryProvider;

    private Provider<AdmobRewardedInterstitialControllerImpl> admobRewardedInterstitialControllerImplProvider;

    private Provider<AdmobRewardedInterstitialController> admobRewardedInterstitialControllerProvider;

    /**
     * All wiring happens in initialize during construction, so inject can be called as soon as the
     * component exists.
     */
    private AdmobRewardedInterstitialComponentImpl(
        AdmobRewardedInterstitialModule admobRewardedInterstitialModuleParam,
        AdmobRewardedInterstitialDependencies admobRewardedInterstitialDependenciesParam,
        AdmobRewardedInterstitialLoaderFragment fragmentParam, KeeperFactory keeperFactoryParam) {
      initialize(admobRewardedInterstitialModuleParam, admobRewardedInterstitialDependenciesParam, fragmentParam, keeperFactoryParam);

    }

    /**
     * Unchecked warnings are suppressed because of the raw Provider cast on the controller line.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AdmobRewardedInterstitialModule admobRewardedInterstitialModuleParam,
        final AdmobRewardedInterstitialDependencies admobRewardedInterstitialDependenciesParam,
        final AdmobRewardedInterstitialLoaderFragment fragmentParam,
        final KeeperFactory keeperFactoryParam) {
      // Order matters because each later provider receives the current value of earlier fields.
      // Moving a line below its first use would hand null to the factory it feeds, and that would
      // fail only when get() is called.
      this.coroutinesDispatchersProvider = new DependencyCoroutinesDispatchersProvider(admobRewardedInterstitialDependenciesParam);
      this.storeFactoryProvider = new DependencyStoreFactoryProvider(admobRewardedInterstitialDependenciesParam);
      this.privacyControllerProvider = new DependencyPrivacyControllerProvider(admobRewardedInterstitialDependenciesParam);
      // The fragment passed to create is exposed as a provider so the module method can receive
      // it; InstanceFactory returns that same object on every get().
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      this.challengeControllerProvider = new DependencyRewardedChallengeInterstitialControllerProvider(admobRewardedInterstitialDependenciesParam);
      this.openStudioControllerProvider = new DependencyRewardedOpenStudioInterstitialControllerProvider(admobRewardedInterstitialDependenciesParam);
      this.shopControllerProvider = new DependencyShopRewardedInterstitialControllerProvider(admobRewardedInterstitialDependenciesParam);
      // This provider is not cached, so each get() calls the module method again. It is only read
      // by the store factory provider below, which is cached.
      this.rewardedInterstitialControllerProvider = AdmobRewardedInterstitialModule_ProvideRewardedInterstitialControllerFactory.create(admobRewardedInterstitialModuleParam, fragmentProvider, challengeControllerProvider, openStudioControllerProvider, shopControllerProvider);
      this.keeperFactoryProvider = InstanceFactory.create(keeperFactoryParam);
      // DoubleCheck makes the store factory a lazily built, once-per-component instance. Its first
      // get() resolves the store factory, dispatchers, privacy controller, rewarded controller and
      // keeper factory providers.
      this.admobRewardedInterstitialStoreFactoryProvider = DoubleCheck.provider(AdmobRewardedInterstitialStoreFactory_Factory.create(storeFactoryProvider, coroutinesDispatchersProvider, privacyControllerProvider, rewardedInterstitialControllerProvider, keeperFactoryProvider));
      // Unscoped on its own: each get() would build a new controller sharing the single store
      // factory, with a transformer taken from StateToModelTransformer_Factory on each build.
      this.admobRewardedInterstitialControllerImplProvider = AdmobRewardedInterstitialControllerImpl_Factory.create(coroutinesDispatchersProvider, StateToModelTransformer_Factory.create(), admobRewardedInterstitialStoreFactoryProvider);
      // The raw cast lets the provider of the concrete class serve as a provider of the
      // AdmobRewardedInterstitialController interface. DoubleCheck then caches one controller, so
      // every inject on this component hands out the same instance.
      this.admobRewardedInterstitialControllerProvider = DoubleCheck.provider((Provider) admobRewardedInterstitialControllerImplProvider);
    }

    @CanIgnoreReturnValue
    private AdmobRewardedInterstitialLoaderFragment injectAdmobRewardedInterstitialLoaderFragment(
        AdmobRewardedInterstitialLoaderFragment instance) {
      // This get() is where the whole chain first runs. On the first injection the dependencies
      // object is queried and the store factory and controller are built; later injections reuse
      // them.
      AdmobRewardedInterstitialLoaderFragment_MembersInjector.injectController(instance, admobRewardedInterstitialControllerProvider.get());
      return instance;
    }

    @Override
    public void inject(AdmobRewardedInterstitialLoaderFragment fragment) {
      // Only the controller member is set on the given fragment, which need not be the same
      // fragment passed to create.
      injectAdmobRewardedInterstitialLoaderFragment(fragment);
    }

    /**
     * Each dependency provider forwards to one getter of the dependencies object on every get()
     * without caching, so that getter's own behavior decides whether a new value comes back each
     * time.
     */
    private static final class DependencyCoroutinesDispatchersProvider implements Provider<CoroutinesDispatchersProvider> {
      private final AdmobRewardedInterstitialDependencies admobRewardedInterstitialDependencies;

      DependencyCoroutinesDispatchersProvider(
          AdmobRewardedInterstitialDependencies admobRewardedInterstitialDependencies) {
        this.admobRewardedInterstitialDependencies = admobRewardedInterstitialDependencies;
      }

      @Override
      public CoroutinesDispatchersProvider get() {
        // A null from the getter throws a NullPointerException here, through
        // checkNotNullFromComponent, instead of inside a consumer.
        return Preconditions.checkNotNullFromComponent(admobRewardedInterstitialDependencies.getCoroutinesDispatchersProvider());
      }
    }

    private static final class DependencyStoreFactoryProvider implements Provider<StoreFactory> {
      private final AdmobRewardedInterstitialDependencies admobRewardedInterstitialDependencies;

      DependencyStoreFactoryProvider(
          AdmobRewardedInterstitialDependencies admobRewardedInterstitialDependencies) {
        this.admobRewardedInterstitialDependencies = admobRewardedInterstitialDependencies;
      }

      @Override
      public StoreFactory get() {
        return Preconditions.checkNotNullFromComponent(admobRewardedInterstitialDependencies.getStoreFactory());
      }
    }

    private static final class DependencyPrivacyControllerProvider implements Provider<PrivacyController> {
      private final AdmobRewardedInterstitialDependencies admobRewardedInterstitialDependencies;

      DependencyPrivacyControllerProvider(
          AdmobRewardedInterstitialDependencies admobRewardedInterstitialDependencies) {
        this.admobRewardedInterstitialDependencies = admobRewardedInterstitialDependencies;
      }

      @Override
      public PrivacyController get() {
        return Preconditions.checkNotNullFromComponent(admobRewardedInterstitialDependencies.getPrivacyController());
      }
    }

    /**
     * The three controller providers below read three different getters but share one type. Their
     * order in the module factory call decides which controller lands in which parameter.
     */
    private static final class DependencyRewardedChallengeInterstitialControllerProvider implements Provider<RewardedInterstitialController> {
      private final AdmobRewardedInterstitialDependencies admobRewardedInterstitialDependencies;

      DependencyRewardedChallengeInterstitialControllerProvider(
          AdmobRewardedInterstitialDependencies admobRewardedInterstitialDependencies) {
        this.admobRewardedInterstitialDependencies = admobRewardedInterstitialDependencies;
      }

      @Override
      public RewardedInterstitialController get() {
        return Preconditions.checkNotNullFromComponent(admobRewardedInterstitialDependencies.getRewardedChallengeInterstitialController());
      }
    }

    private static final class DependencyRewardedOpenStudioInterstitialControllerProvider implements Provider<RewardedInterstitialController> {
      private final AdmobRewardedInterstitialDependencies admobRewardedInterstitialDependencies;

      DependencyRewardedOpenStudioInterstitialControllerProvider(
          AdmobRewardedInterstitialDependencies admobRewardedInterstitialDependencies) {
        this.admobRewardedInterstitialDependencies = admobRewardedInterstitialDependencies;
      }

      @Override
      public RewardedInterstitialController get() {
        return Preconditions.checkNotNullFromComponent(admobRewardedInterstitialDependencies.getRewardedOpenStudioInterstitialController());
      }
    }

    private static final class DependencyShopRewardedInterstitialControllerProvider implements Provider<RewardedInterstitialController> {
      private final AdmobRewardedInterstitialDependencies admobRewardedInterstitialDependencies;

      DependencyShopRewardedInterstitialControllerProvider(
          AdmobRewardedInterstitialDependencies admobRewardedInterstitialDependencies) {
        this.admobRewardedInterstitialDependencies = admobRewardedInterstitialDependencies;
      }

      @Override
      public RewardedInterstitialController get() {
        return Preconditions.checkNotNullFromComponent(admobRewardedInterstitialDependencies.getShopRewardedInterstitialController());
      }
    }
  }
}

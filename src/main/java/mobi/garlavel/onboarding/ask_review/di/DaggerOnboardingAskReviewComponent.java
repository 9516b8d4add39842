/*
 * Implements the ask-review component. factory() returns a builder that null-checks its three
 * inputs and creates a component instance, whose constructor wires a provider graph once in
 * initialize. External objects come from OnboardingAskReviewDependencies through small adapter
 * providers that query deps on every get, while the instance keeper is wrapped as a fixed
 * instance. After creation the only entry point is inject, which pulls the cached controller and
 * writes it into an OnboardingAskReviewFragment.
 */
package mobi.garlavel.onboarding.ask_review.di;

import com.arkivanov.essenty.instancekeeper.InstanceKeeper;
import com.arkivanov.essenty.statekeeper.StateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.onboarding.ask_review.OnboardingAskReviewAnalytics;
import mobi.garlavel.onboarding.ask_review.OnboardingAskReviewAnalytics_Factory;
import mobi.garlavel.onboarding.ask_review.OnboardingAskReviewExperimentManager;
import mobi.garlavel.onboarding.ask_review.OnboardingAskReviewExperimentManager_Factory;
import mobi.garlavel.onboarding.ask_review.horizontal.store.OnboardingAskReviewStoreFactory;
import mobi.garlavel.onboarding.ask_review.horizontal.store.OnboardingAskReviewStoreFactory_Factory;
import mobi.garlavel.onboarding.ask_review.horizontal.ui.OnboardingAskReviewFragment;
import mobi.garlavel.onboarding.ask_review.horizontal.ui.OnboardingAskReviewFragment_MembersInjector;
import mobi.garlavel.onboarding.ask_review.horizontal.ui.controller.OnboardingAskReviewControllerImpl;
import mobi.garlavel.onboarding.ask_review.horizontal.ui.controller.OnboardingAskReviewControllerImpl_Factory;
import mobi.garlavel.onboarding.ask_review.horizontal.ui.transformers.StateToViewModelTransformer;
import mobi.garlavel.onboarding.ask_review.horizontal.ui.transformers.StateToViewModelTransformer_Factory;
import mobi.garlavel.onboarding.ask_review.horizontal.ui.transformers.UIEventToIntentTransformer_Factory;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

@DaggerGenerated
public final class DaggerOnboardingAskReviewComponent {
  /**
   * The constructor is private because the class only holds factory() and the nested
   * implementations.
   */
  private DaggerOnboardingAskReviewComponent() {
  }

  public static OnboardingAskReviewComponent.Factory factory() {
    // Each create call on the returned factory builds its own provider graph, so scoped objects
    // are not shared between components.
    return new OnboardingAskReviewComponentFactoryImpl();
  }

  private static final class OnboardingAskReviewComponentFactoryImpl implements OnboardingAskReviewComponent.Factory {
    @Override
    public OnboardingAskReviewComponent create(OnboardingAskReviewDependencies deps,
        InstanceKeeper instanceKeeper, StateKeeper stateKeeper) {
      // All three arguments fail fast with a NullPointerException here, before any wiring happens.
      Preconditions.checkNotNull(deps);
      Preconditions.checkNotNull(instanceKeeper);
      Preconditions.checkNotNull(stateKeeper);
      return new OnboardingAskReviewComponentImpl(deps, instanceKeeper, stateKeeper);
    }
  }

  private static final class OnboardingAskReviewComponentImpl implements OnboardingAskReviewComponent {
    private final OnboardingAskReviewComponentImpl self = this;

    private Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider;

    private Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

    private Provider<Prefs> prefsProvider;

    /**
     * Scoped objects sit behind wrapped providers: the experiment manager uses SingleCheck, while
     * analytics, the store factory and the controller use DoubleCheck. The other providers create
     * or fetch on every get.
     */
    private Provider<OnboardingAskReviewExperimentManager> experimentManagerProvider;

    private Provider<StateToViewModelTransformer> stateToViewModelTransformerProvider;

    private Provider<StoreFactory> storeFactoryProvider;

    private Provider<InstanceKeeper> instanceKeeperProvider;

    private Provider<InnerEventsTracker> innerEventsTrackerProvider;

    private Provider<OnboardingAskReviewAnalytics> analyticsProvider;

    private Provider<OnboardingAskReviewStoreFactory> onboardingAskReviewStoreFactoryProvider;

    private Provider<OnboardingAskReviewControllerImpl> controllerProvider;

    private OnboardingAskReviewComponentImpl(OnboardingAskReviewDependencies deps,
        InstanceKeeper instanceKeeper, StateKeeper stateKeeper) {

      initialize(deps, instanceKeeper, stateKeeper);
    }

    private void initialize(final OnboardingAskReviewDependencies deps,
        InstanceKeeper instanceKeeper, StateKeeper stateKeeper) {
      // Assignments follow the dependency graph. Every factory receives providers that are already
      // assigned above it, because a field read before its assignment would still be null and
      // would be passed to create as a null provider.
      this.coroutinesDispatchersProvider = new GetCoroutinesDispatchersProviderProvider(deps);
      this.experimentsHelperProvider = new GetGarlaVelAppExperimentsHelperProvider(deps);
      Provider<Prefs> provider = new GetPrefsProvider(deps);
      this.prefsProvider = provider;
      // SingleCheck caches the manager after the first successful get, so the transformer and the
      // store factory normally see the same instance.
      this.experimentManagerProvider = SingleCheck.provider(OnboardingAskReviewExperimentManager_Factory.create(experimentsHelperProvider, provider));
      // This provider is unscoped: each get builds a new transformer around the shared experiment
      // manager.
      this.stateToViewModelTransformerProvider = StateToViewModelTransformer_Factory.create(experimentManagerProvider);
      this.storeFactoryProvider = new GetStoreFactoryProvider(deps);
      // The instance keeper passed to create is returned as-is on every get, unlike the
      // deps-backed providers.
      this.instanceKeeperProvider = InstanceFactory.create(instanceKeeper);
      this.innerEventsTrackerProvider = new GetInnerEventsTrackerProvider(deps);
      // DoubleCheck builds the analytics once per component under a lock, so the store factory
      // always receives the same object.
      Provider<OnboardingAskReviewAnalytics> provider2 = DoubleCheck.provider(OnboardingAskReviewAnalytics_Factory.create(innerEventsTrackerProvider));
      this.analyticsProvider = provider2;
      // The store factory combines the StoreFactory from deps, the instance keeper, the
      // dispatchers, the cached analytics and the shared experiment manager, and is created once
      // per component.
      this.onboardingAskReviewStoreFactoryProvider = DoubleCheck.provider(OnboardingAskReviewStoreFactory_Factory.create(storeFactoryProvider, instanceKeeperProvider, coroutinesDispatchersProvider, provider2, experimentManagerProvider));
      // The controller is created once per component from the dispatchers, a new state
      // transformer, an unscoped UI-event transformer provider and the cached store factory, so
      // repeated injections reuse it.
      this.controllerProvider = DoubleCheck.provider(OnboardingAskReviewControllerImpl_Factory.create(coroutinesDispatchersProvider, stateToViewModelTransformerProvider, UIEventToIntentTransformer_Factory.create(), onboardingAskReviewStoreFactoryProvider));
    }

    @CanIgnoreReturnValue
    private OnboardingAskReviewFragment injectOnboardingAskReviewFragment(
        OnboardingAskReviewFragment instance) {
      // The first injection triggers creation of the whole controller chain; later injections into
      // any fragment get the same controller.
      OnboardingAskReviewFragment_MembersInjector.injectController(instance, controllerProvider.get());
      return instance;
    }

    @Override
    public void inject(OnboardingAskReviewFragment fragment) {
      // The returned fragment is discarded, which the CanIgnoreReturnValue marker allows.
      injectOnboardingAskReviewFragment(fragment);
    }

    private static final class GetCoroutinesDispatchersProviderProvider implements Provider<CoroutinesDispatchersProvider> {
      private final OnboardingAskReviewDependencies deps;

      GetCoroutinesDispatchersProviderProvider(OnboardingAskReviewDependencies deps) {
        this.deps = deps;
      }

      @Override
      public CoroutinesDispatchersProvider get() {
        // deps is queried on each get with no caching, and a null from deps raises a
        // NullPointerException here rather than later inside a consumer.
        return Preconditions.checkNotNullFromComponent(deps.getCoroutinesDispatchersProvider());
      }
    }

    private static final class GetGarlaVelAppExperimentsHelperProvider implements Provider<GarlaVelAppExperimentsHelper> {
      private final OnboardingAskReviewDependencies deps;

      GetGarlaVelAppExperimentsHelperProvider(OnboardingAskReviewDependencies deps) {
        this.deps = deps;
      }

      @Override
      public GarlaVelAppExperimentsHelper get() {
        return Preconditions.checkNotNullFromComponent(deps.getGarlaVelAppExperimentsHelper());
      }
    }

    private static final class GetInnerEventsTrackerProvider implements Provider<InnerEventsTracker> {
      private final OnboardingAskReviewDependencies deps;

      GetInnerEventsTrackerProvider(OnboardingAskReviewDependencies deps) {
        this.deps = deps;
      }

      @Override
      public InnerEventsTracker get() {
        // Only the analytics factory uses this, and because that factory is DoubleCheck-cached,
        // this normally runs once per component.
        return Preconditions.checkNotNullFromComponent(deps.getInnerEventsTracker());
      }
    }

    private static final class GetPrefsProvider implements Provider<Prefs> {
      private final OnboardingAskReviewDependencies deps;

      GetPrefsProvider(OnboardingAskReviewDependencies deps) {
        this.deps = deps;
      }

      @Override
      public Prefs get() {
        // Only the experiment manager factory uses this, and SingleCheck caching means it usually
        // runs once per component.
        return Preconditions.checkNotNullFromComponent(deps.getPrefs());
      }
    }

    private static final class GetStoreFactoryProvider implements Provider<StoreFactory> {
      private final OnboardingAskReviewDependencies deps;

      GetStoreFactoryProvider(OnboardingAskReviewDependencies deps) {
        this.deps = deps;
      }

      @Override
      public StoreFactory get() {
        // As with the other deps adapters, a null StoreFactory from deps throws immediately.
        return Preconditions.checkNotNullFromComponent(deps.getStoreFactory());
      }
    }
  }
}

/*
 * Builds the object graph for the AfBlocking dialog feature. factory() returns a factory whose
 * create null-checks its three inputs and constructs a component; the component's constructor
 * wires providers over the AfBlockingDependencies and the InstanceKeeper, and inject then fills an
 * AfBlockingDialogFragment with a controller and the onboarding screen interactions. Within one
 * component the store factory and the controller are each built once and reused, while the other
 * providers build or fetch a new value per request.
 */
package mobi.garlavel.af_blocking.di;

import com.arkivanov.essenty.instancekeeper.InstanceKeeper;
import com.arkivanov.essenty.statekeeper.StateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.af_blocking.analytics.AfBlockingFeatureAnalyticsImpl;
import mobi.garlavel.af_blocking.analytics.AfBlockingFeatureAnalyticsImpl_Factory;
import mobi.garlavel.af_blocking.di.dependencies.AfBlockingDependencies;
import mobi.garlavel.af_blocking.domain.store.AfBlockingBootstrapper_Factory;
import mobi.garlavel.af_blocking.domain.store.AfBlockingExecutor;
import mobi.garlavel.af_blocking.domain.store.AfBlockingExecutor_Factory;
import mobi.garlavel.af_blocking.domain.store.AfBlockingStoreFactory;
import mobi.garlavel.af_blocking.domain.store.AfBlockingStoreFactory_Factory;
import mobi.garlavel.af_blocking.ui.AfBlockingDialogFragment;
import mobi.garlavel.af_blocking.ui.AfBlockingDialogFragment_MembersInjector;
import mobi.garlavel.af_blocking.ui.controller.AfBlockingController;
import mobi.garlavel.af_blocking.ui.controller.AfBlockingControllerImpl;
import mobi.garlavel.af_blocking.ui.controller.AfBlockingControllerImpl_Factory;
import mobi.garlavel.af_blocking.ui.transformers.LabelToCommandTransformer_Factory;
import mobi.garlavel.af_blocking.ui.transformers.StateToCommandTransformer_Factory;
import mobi.garlavel.af_blocking.ui.transformers.StateToModelTransformer_Factory;
import mobi.garlavel.analytics.ab.AfStatusBlockingExperimentManager;
import mobi.garlavel.analytics.flyer.AppsFlyerLogger;
import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

@DaggerGenerated
public final class DaggerAfBlockingFeatureComponent {
  /**
   * Not instantiable; factory() is the only entry point.
   */
  private DaggerAfBlockingFeatureComponent() {}

  /**
   * Returns a new stateless factory on each call; each create on it produces an independent
   * component.
   */
  public static AfBlockingFeatureComponent.Factory factory() {
    return new AfBlockingFeatureComponentFactory();
  }

  private static final class AfBlockingFeatureComponentFactory implements AfBlockingFeatureComponent.Factory {
    @Override
    public AfBlockingFeatureComponent create(AfBlockingDependencies afBlockingDependencies,
        InstanceKeeper instanceKeeper, StateKeeper stateKeeper) {
      // All three inputs must be non-null, so a missing one fails here at creation rather than at
      // a later get or injection.
      Preconditions.checkNotNull(afBlockingDependencies);
      Preconditions.checkNotNull(instanceKeeper);
      Preconditions.checkNotNull(stateKeeper);
      return new AfBlockingFeatureComponentImpl(afBlockingDependencies, instanceKeeper, stateKeeper);
    }
  }

  /**
   * Holds the wired providers for one feature instance; separate components built by create each
   * memoize their own store factory and controller.
   */
  private static final class AfBlockingFeatureComponentImpl implements AfBlockingFeatureComponent {
    private final AfBlockingDependencies afBlockingDependencies;

    private final AfBlockingFeatureComponentImpl afBlockingFeatureComponentImpl = this;

    private Provider<StoreFactory> storeFactoryProvider;

    private Provider<InstanceKeeper> instanceKeeperProvider;

    private Provider<AppsFlyerLogger> appsFlyerLoggerProvider;

    private Provider<AfStatusBlockingExperimentManager> afStatusBlockingExperimentManagerProvider;

    private Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider;

    private Provider<AfBlockingExecutor> afBlockingExecutorProvider;

    private Provider<AfBlockingStoreFactory> afBlockingStoreFactoryProvider;

    private Provider<InnerEventsTracker> innerEventsTrackerProvider;

    private Provider<AfBlockingFeatureAnalyticsImpl> afBlockingFeatureAnalyticsImplProvider;

    private Provider<AfBlockingControllerImpl> afBlockingControllerImplProvider;

    private Provider<AfBlockingController> afBlockingControllerProvider;

    /**
     * The dependencies are kept in a field as well as wired into providers because injection reads
     * the onboarding screen interactions from them directly.
     */
    private AfBlockingFeatureComponentImpl(AfBlockingDependencies afBlockingDependenciesParam,
        InstanceKeeper instanceKeeperParam, StateKeeper stateKeeperParam) {
      this.afBlockingDependencies = afBlockingDependenciesParam;

      initialize(afBlockingDependenciesParam, instanceKeeperParam, stateKeeperParam);
    }

    /**
     * Order matters: each factory create receives the current value of the provider fields it
     * needs, so a field assigned after it is used would be passed as null; for example
     * afBlockingExecutorProvider must be set before the store factory line.
     */
    private void initialize(final AfBlockingDependencies afBlockingDependenciesParam,
        InstanceKeeper instanceKeeperParam, final StateKeeper stateKeeperParam) {
      // The Source classes below read from the dependencies on every get without caching.
      this.storeFactoryProvider = new StoreFactorySource(afBlockingDependenciesParam);
      // Wraps the given keeper so every get returns that same object.
      this.instanceKeeperProvider = InstanceFactory.create(instanceKeeperParam);
      this.appsFlyerLoggerProvider = new AppsFlyerLoggerSource(afBlockingDependenciesParam);
      this.afStatusBlockingExperimentManagerProvider = new ExperimentManagerSource(afBlockingDependenciesParam);
      this.coroutinesDispatchersProvider = new DispatchersProviderSource(afBlockingDependenciesParam);
      // Not wrapped in DoubleCheck here, so any reuse of executors depends on
      // AfBlockingExecutor_Factory and on how often the store factory asks for one.
      this.afBlockingExecutorProvider = AfBlockingExecutor_Factory.create(appsFlyerLoggerProvider, afStatusBlockingExperimentManagerProvider, coroutinesDispatchersProvider);
      // DoubleCheck makes the first get build the store factory and every later get in this
      // component return that same one; the bootstrapper factory takes no inputs.
      this.afBlockingStoreFactoryProvider = DoubleCheck.provider(AfBlockingStoreFactory_Factory.create(storeFactoryProvider, instanceKeeperProvider, AfBlockingBootstrapper_Factory.create(), afBlockingExecutorProvider));
      this.innerEventsTrackerProvider = new InnerEventsTrackerSource(afBlockingDependenciesParam);
      this.afBlockingFeatureAnalyticsImplProvider = AfBlockingFeatureAnalyticsImpl_Factory.create(innerEventsTrackerProvider);
      // The raw Provider cast lets the analytics provider pass where the controller factory
      // declares a different type argument, so the compiler does not check that match.
      this.afBlockingControllerImplProvider = AfBlockingControllerImpl_Factory.create(afBlockingStoreFactoryProvider, coroutinesDispatchersProvider, LabelToCommandTransformer_Factory.create(), StateToModelTransformer_Factory.create(), StateToCommandTransformer_Factory.create(), (Provider) afBlockingFeatureAnalyticsImplProvider);
      // Binds AfBlockingController to the impl and memoizes it, so repeated injections from one
      // component share one controller.
      this.afBlockingControllerProvider = DoubleCheck.provider((Provider) afBlockingControllerImplProvider);
    }

    @CanIgnoreReturnValue
    private AfBlockingDialogFragment injectAfBlockingDialogFragment(
        AfBlockingDialogFragment instance) {
      // The controller is resolved first through its memoized provider; the onboarding
      // interactions are then read from the dependencies on each injection, and a null from them
      // throws.
      AfBlockingDialogFragment_MembersInjector.injectController(instance, afBlockingControllerProvider.get());
      AfBlockingDialogFragment_MembersInjector.injectOnboardingScreenInteractions(instance, Preconditions.checkNotNullFromComponent(afBlockingDependencies.getOnboardingScreenInteractions()));
      return instance;
    }

    /**
     * Only entry to injection; the fragment returned by the helper is discarded.
     */
    @Override
    public void inject(AfBlockingDialogFragment fragment) {
      injectAfBlockingDialogFragment(fragment);
    }

    /**
     * Each get re-reads the store factory from the dependencies and throws if it returns null, so
     * the value is never cached here; the four other Source classes below follow the same pattern
     * for their own dependency.
     */
    private static final class StoreFactorySource implements Provider<StoreFactory> {
      private final AfBlockingDependencies afBlockingDependencies;

      StoreFactorySource(AfBlockingDependencies afBlockingDependencies) {
        this.afBlockingDependencies = afBlockingDependencies;
      }

      @Override
      public StoreFactory get() {
        return Preconditions.checkNotNullFromComponent(afBlockingDependencies.getStoreFactory());
      }
    }

    private static final class AppsFlyerLoggerSource implements Provider<AppsFlyerLogger> {
      private final AfBlockingDependencies afBlockingDependencies;

      AppsFlyerLoggerSource(AfBlockingDependencies afBlockingDependencies) {
        this.afBlockingDependencies = afBlockingDependencies;
      }

      @Override
      public AppsFlyerLogger get() {
        return Preconditions.checkNotNullFromComponent(afBlockingDependencies.getAppsFlyerLogger());
      }
    }

    private static final class ExperimentManagerSource implements Provider<AfStatusBlockingExperimentManager> {
      private final AfBlockingDependencies afBlockingDependencies;

      ExperimentManagerSource(AfBlockingDependencies afBlockingDependencies) {
        this.afBlockingDependencies = afBlockingDependencies;
      }

      @Override
      public AfStatusBlockingExperimentManager get() {
        return Preconditions.checkNotNullFromComponent(afBlockingDependencies.getAfStatusBlockingExperimentManager());
      }
    }

    private static final class DispatchersProviderSource implements Provider<CoroutinesDispatchersProvider> {
      private final AfBlockingDependencies afBlockingDependencies;

      DispatchersProviderSource(AfBlockingDependencies afBlockingDependencies) {
        this.afBlockingDependencies = afBlockingDependencies;
      }

      @Override
      public CoroutinesDispatchersProvider get() {
        return Preconditions.checkNotNullFromComponent(afBlockingDependencies.getCoroutinesDispatchersProvider());
      }
    }

    private static final class InnerEventsTrackerSource implements Provider<InnerEventsTracker> {
      private final AfBlockingDependencies afBlockingDependencies;

      InnerEventsTrackerSource(AfBlockingDependencies afBlockingDependencies) {
        this.afBlockingDependencies = afBlockingDependencies;
      }

      @Override
      public InnerEventsTracker get() {
        return Preconditions.checkNotNullFromComponent(afBlockingDependencies.getInnerEventsTracker());
      }
    }
  }
}

/*
 * Builds the onboarding screen's Dagger component from an OnboardingTongueDependencies object plus
 * the screen's InstanceKeeper and StateKeeper. factory().create checks all three for null and
 * builds a ComponentImpl. Its initialize method links small adapter providers, which read values
 * from the dependencies object, into the generated factories for the analytics, the experiment
 * manager, the store factory and the controller. inject then pulls the cached controller, plus the
 * screen interactions taken directly from the dependencies, into the fragment.
 */
package mobi.garlavel.onboarding.tongue.di;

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
import mobi.garlavel.onboarding.tongue.OnboardingTongueExperimentManager;
import mobi.garlavel.onboarding.tongue.OnboardingTongueExperimentManager_Factory;
import mobi.garlavel.onboarding.tongue.analytics.OnboardingTongueAnalytics;
import mobi.garlavel.onboarding.tongue.analytics.OnboardingTongueAnalytics_Factory;
import mobi.garlavel.onboarding.tongue.store.OnboardingTongueStoreFactory;
import mobi.garlavel.onboarding.tongue.store.OnboardingTongueStoreFactory_Factory;
import mobi.garlavel.onboarding.tongue.ui.OnboardingTongueFragment;
import mobi.garlavel.onboarding.tongue.ui.OnboardingTongueFragment_MembersInjector;
import mobi.garlavel.onboarding.tongue.ui.controller.OnboardingTongueControllerImpl;
import mobi.garlavel.onboarding.tongue.ui.controller.OnboardingTongueControllerImpl_Factory;
import mobi.garlavel.onboarding.tongue.ui.transformers.StateToViewModelTransformer;
import mobi.garlavel.onboarding.tongue.ui.transformers.StateToViewModelTransformer_Factory;
import mobi.garlavel.onboarding.tongue.ui.transformers.UIEventToIntentTransformer_Factory;
import mobi.garlavel.rest.retrofit.Retrofit;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;
import mobi.garlavel.util.resources.ResourcesProvider;

@DaggerGenerated
public final class DaggerOnboardingTongueComponent {
  private DaggerOnboardingTongueComponent() {
  }

  public static OnboardingTongueComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements OnboardingTongueComponent.Factory {
    @Override
    public OnboardingTongueComponent create(OnboardingTongueDependencies dependencies,
        InstanceKeeper instanceKeeper, StateKeeper stateKeeper) {
      // A null argument fails here, before any provider is wired, so the rest of the graph can
      // assume all three are present.
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(instanceKeeper);
      Preconditions.checkNotNull(stateKeeper);
      return new ComponentImpl(dependencies, instanceKeeper, stateKeeper);
    }
  }

  /**
   * This adapter and the six like it below have no cache: each get calls the dependencies getter
   * again and throws if it returns null.
   */
  private static final class ResourcesProviderSource implements Provider<ResourcesProvider> {
    private final OnboardingTongueDependencies dependencies;

    ResourcesProviderSource(OnboardingTongueDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ResourcesProvider get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getResourcesProvider());
    }
  }

  private static final class CoroutinesDispatchersProviderSource implements Provider<CoroutinesDispatchersProvider> {
    private final OnboardingTongueDependencies dependencies;

    CoroutinesDispatchersProviderSource(OnboardingTongueDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public CoroutinesDispatchersProvider get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getCoroutinesDispatchersProvider());
    }
  }

  private static final class InnerEventsTrackerProvider implements Provider<InnerEventsTracker> {
    private final OnboardingTongueDependencies dependencies;

    InnerEventsTrackerProvider(OnboardingTongueDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public InnerEventsTracker get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getInnerEventsTracker());
    }
  }

  private static final class ExperimentsHelperProvider implements Provider<GarlaVelAppExperimentsHelper> {
    private final OnboardingTongueDependencies dependencies;

    ExperimentsHelperProvider(OnboardingTongueDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GarlaVelAppExperimentsHelper get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getGarlaVelAppExperimentsHelper());
    }
  }

  private static final class PrefsProvider implements Provider<Prefs> {
    private final OnboardingTongueDependencies dependencies;

    PrefsProvider(OnboardingTongueDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Prefs get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPrefs());
    }
  }

  private static final class RetrofitProvider implements Provider<Retrofit> {
    private final OnboardingTongueDependencies dependencies;

    RetrofitProvider(OnboardingTongueDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getRetrofit());
    }
  }

  private static final class StoreFactoryProvider implements Provider<StoreFactory> {
    private final OnboardingTongueDependencies dependencies;

    StoreFactoryProvider(OnboardingTongueDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public StoreFactory get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getStoreFactory());
    }
  }

  /**
   * Holds one provider per binding for a single screen instance; providers wrapped in DoubleCheck
   * give the same object for the life of this component.
   */
  private static final class ComponentImpl implements OnboardingTongueComponent {
    private final ComponentImpl self = this;

    private final OnboardingTongueDependencies dependencies;

    private Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider;

    private Provider<ResourcesProvider> resourcesProvider;

    private Provider<StateToViewModelTransformer> stateToViewModelTransformerProvider;

    private Provider<StoreFactory> storeFactoryProvider;

    private Provider<InstanceKeeper> instanceKeeperProvider;

    private Provider<InnerEventsTracker> innerEventsTrackerProvider;

    private Provider<OnboardingTongueAnalytics> analyticsProvider;

    private Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

    private Provider<Prefs> prefsProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<OnboardingTongueExperimentManager> experimentManagerProvider;

    private Provider<StateKeeper> stateKeeperProvider;

    private Provider<OnboardingTongueStoreFactory> onboardingStoreFactoryProvider;

    private Provider<OnboardingTongueControllerImpl> controllerProvider;

    private ComponentImpl(OnboardingTongueDependencies dependenciesParam,
        InstanceKeeper instanceKeeper, StateKeeper stateKeeper) {
      this.dependencies = dependenciesParam;
      initialize(dependenciesParam, instanceKeeper, stateKeeper);
    }

    private void initialize(final OnboardingTongueDependencies dependenciesParam,
        final InstanceKeeper instanceKeeper, final StateKeeper stateKeeper) {
      this.coroutinesDispatchersProvider = new CoroutinesDispatchersProviderSource(dependenciesParam);
      this.resourcesProvider = new ResourcesProviderSource(dependenciesParam);
      // Left unwrapped, so every controller build gets a new transformer.
      this.stateToViewModelTransformerProvider = StateToViewModelTransformer_Factory.create(resourcesProvider);
      this.storeFactoryProvider = new StoreFactoryProvider(dependenciesParam);
      // InstanceFactory always returns the same keeper object that was passed to create.
      this.instanceKeeperProvider = InstanceFactory.create(instanceKeeper);
      this.innerEventsTrackerProvider = new InnerEventsTrackerProvider(dependenciesParam);
      // DoubleCheck caches the first analytics object and hands it to every later get, so the
      // store factory and any other user share it.
      this.analyticsProvider = DoubleCheck.provider(OnboardingTongueAnalytics_Factory.create(innerEventsTrackerProvider));
      this.experimentsHelperProvider = new ExperimentsHelperProvider(dependenciesParam);
      this.prefsProvider = new PrefsProvider(dependenciesParam);
      this.retrofitProvider = new RetrofitProvider(dependenciesParam);
      // SingleCheck also caches the first manager, but without the locking DoubleCheck uses.
      this.experimentManagerProvider = SingleCheck.provider(OnboardingTongueExperimentManager_Factory.create(experimentsHelperProvider, prefsProvider, retrofitProvider));
      this.stateKeeperProvider = InstanceFactory.create(stateKeeper);
      // One store factory per component, and it receives the shared analytics and experiment
      // manager along with the two keepers given to create.
      this.onboardingStoreFactoryProvider = DoubleCheck.provider(OnboardingTongueStoreFactory_Factory.create(storeFactoryProvider, instanceKeeperProvider, coroutinesDispatchersProvider, analyticsProvider, experimentManagerProvider, resourcesProvider, stateKeeperProvider));
      // The intent transformer factory takes no providers and is not cached, while the controller
      // itself is built once and reused.
      this.controllerProvider = DoubleCheck.provider(OnboardingTongueControllerImpl_Factory.create(coroutinesDispatchersProvider, stateToViewModelTransformerProvider, UIEventToIntentTransformer_Factory.create(), onboardingStoreFactoryProvider));
    }

    @CanIgnoreReturnValue
    private OnboardingTongueFragment injectOnboardingTongueFragment(
        OnboardingTongueFragment instance) {
      OnboardingTongueFragment_MembersInjector.injectController(instance, controllerProvider.get());
      // The screen interactions have no provider field; they are read from the dependencies on
      // each inject and rejected if null.
      OnboardingTongueFragment_MembersInjector.injectOnboardingScreenInteractions(instance, Preconditions.checkNotNullFromComponent(dependencies.getOnboardingScreenInteractions()));
      return instance;
    }

    @Override
    public void inject(OnboardingTongueFragment onboardingTongueFragment) {
      injectOnboardingTongueFragment(onboardingTongueFragment);
    }
  }
}

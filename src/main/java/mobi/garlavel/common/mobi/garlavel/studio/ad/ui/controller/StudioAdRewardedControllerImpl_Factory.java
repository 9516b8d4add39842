/*
 * Builds StudioAdRewardedControllerImpl objects for Dagger from four providers. These supply
 * coroutine dispatchers, the UI event to intent and state to command transformers, and a
 * StudioAdRewardedStoreFactory, the type that StudioAdRewardedStoreFactory_Factory builds. get()
 * pulls one value from each provider and hands them to newInstance, which calls the controller's
 * constructor. create wraps the providers for a component, and newInstance is for callers holding
 * resolved values. Each get() returns a new controller.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ad.ui.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.studio.ad.store.StudioAdRewardedStoreFactory;
import mobi.garlavel.common.mobi.garlavel.studio.ad.ui.transformers.StateToCommandTransformer;
import mobi.garlavel.common.mobi.garlavel.studio.ad.ui.transformers.UiEventToIntentTransformer;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

/**
 * Empty metadata means the controller carries no scope and no qualifier, so reuse depends only on
 * how a component wraps this factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudioAdRewardedControllerImpl_Factory implements Factory<StudioAdRewardedControllerImpl> {
  private final Provider<CoroutinesDispatchersProvider> dispatchersProvider;

  private final Provider<UiEventToIntentTransformer> uiEventToIntentTransformerProvider;

  private final Provider<StateToCommandTransformer> stateToCommandTransformerProvider;

  /**
   * Because this provider is consulted on every get(), whether controllers share one store factory
   * depends on that binding's scope.
   */
  private final Provider<StudioAdRewardedStoreFactory> storeFactoryProvider;

  public StudioAdRewardedControllerImpl_Factory(
      Provider<CoroutinesDispatchersProvider> dispatchersProvider,
      Provider<UiEventToIntentTransformer> uiEventToIntentTransformerProvider,
      Provider<StateToCommandTransformer> stateToCommandTransformerProvider,
      Provider<StudioAdRewardedStoreFactory> storeFactoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.uiEventToIntentTransformerProvider = uiEventToIntentTransformerProvider;
    this.stateToCommandTransformerProvider = stateToCommandTransformerProvider;
    this.storeFactoryProvider = storeFactoryProvider;
  }

  @Override
  public StudioAdRewardedControllerImpl get() {
    // Provider order here must follow the constructor's parameter order, which newInstance
    // mirrors.
    return newInstance(dispatchersProvider.get(), uiEventToIntentTransformerProvider.get(), stateToCommandTransformerProvider.get(), storeFactoryProvider.get());
  }

  public static StudioAdRewardedControllerImpl_Factory create(
      Provider<CoroutinesDispatchersProvider> dispatchersProvider,
      Provider<UiEventToIntentTransformer> uiEventToIntentTransformerProvider,
      Provider<StateToCommandTransformer> stateToCommandTransformerProvider,
      Provider<StudioAdRewardedStoreFactory> storeFactoryProvider) {
    return new StudioAdRewardedControllerImpl_Factory(dispatchersProvider, uiEventToIntentTransformerProvider, stateToCommandTransformerProvider, storeFactoryProvider);
  }

  public static StudioAdRewardedControllerImpl newInstance(
      CoroutinesDispatchersProvider dispatchersProvider,
      UiEventToIntentTransformer uiEventToIntentTransformer,
      StateToCommandTransformer stateToCommandTransformer,
      StudioAdRewardedStoreFactory storeFactory) {
    return new StudioAdRewardedControllerImpl(dispatchersProvider, uiEventToIntentTransformer, stateToCommandTransformer, storeFactory);
  }
}

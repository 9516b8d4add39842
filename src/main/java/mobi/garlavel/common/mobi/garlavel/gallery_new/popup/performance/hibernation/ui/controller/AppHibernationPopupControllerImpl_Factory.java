/*
 * Creates AppHibernationPopupControllerImpl objects from four providers: coroutine dispatchers, a
 * UI-event-to-intent transformer, a state-to-view-model transformer and the popup store factory.
 * Each get() call resolves all four and hands them to newInstance, which calls the controller's
 * constructor in that order. create only wraps the providers, so building this factory fetches
 * nothing. newInstance takes ready values for callers that already hold the four dependencies.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.store.AppHibernationPopupStoreFactory;
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.transformers.StateToViewModelTransformer;
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.transformers.UiEventToIntentTransformer;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppHibernationPopupControllerImpl_Factory implements Factory<AppHibernationPopupControllerImpl> {
  /**
   * All four provider fields are final and set once in the constructor, so get() reads them
   * without any locking.
   */
  private final Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider;

  private final Provider<UiEventToIntentTransformer> uiEventToIntentTransformerProvider;

  private final Provider<StateToViewModelTransformer> stateToViewModelTransformerProvider;

  private final Provider<AppHibernationPopupStoreFactory> storeFactoryProvider;

  public AppHibernationPopupControllerImpl_Factory(
      Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider,
      Provider<UiEventToIntentTransformer> uiEventToIntentTransformerProvider,
      Provider<StateToViewModelTransformer> stateToViewModelTransformerProvider,
      Provider<AppHibernationPopupStoreFactory> storeFactoryProvider) {
    this.coroutinesDispatchersProvider = coroutinesDispatchersProvider;
    this.uiEventToIntentTransformerProvider = uiEventToIntentTransformerProvider;
    this.stateToViewModelTransformerProvider = stateToViewModelTransformerProvider;
    this.storeFactoryProvider = storeFactoryProvider;
  }

  @Override
  public AppHibernationPopupControllerImpl get() {
    // Provider lookups run left to right in argument order. If one throws, the later providers are
    // not called and no controller is built.
    return newInstance(coroutinesDispatchersProvider.get(), uiEventToIntentTransformerProvider.get(), stateToViewModelTransformerProvider.get(), storeFactoryProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; it does not reuse an earlier factory for the
   * same providers.
   */
  public static AppHibernationPopupControllerImpl_Factory create(
      Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider,
      Provider<UiEventToIntentTransformer> uiEventToIntentTransformerProvider,
      Provider<StateToViewModelTransformer> stateToViewModelTransformerProvider,
      Provider<AppHibernationPopupStoreFactory> storeFactoryProvider) {
    return new AppHibernationPopupControllerImpl_Factory(coroutinesDispatchersProvider, uiEventToIntentTransformerProvider, stateToViewModelTransformerProvider, storeFactoryProvider);
  }

  /**
   * Each call builds a new controller. If a caller wants a single shared controller, it has to
   * keep the result itself.
   */
  public static AppHibernationPopupControllerImpl newInstance(
      CoroutinesDispatchersProvider coroutinesDispatchersProvider,
      UiEventToIntentTransformer uiEventToIntentTransformer,
      StateToViewModelTransformer stateToViewModelTransformer,
      AppHibernationPopupStoreFactory storeFactory) {
    return new AppHibernationPopupControllerImpl(coroutinesDispatchersProvider, uiEventToIntentTransformer, stateToViewModelTransformer, storeFactory);
  }
}

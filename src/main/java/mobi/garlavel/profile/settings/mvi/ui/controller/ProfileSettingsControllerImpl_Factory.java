/*
 * Creates ProfileSettingsControllerImpl instances from seven providers: a settings store factory,
 * a dispatchers provider, four transformers and an analytics object. The constructor or create
 * stores the providers. get() resolves every one of them eagerly and passes the values by position
 * through newInstance to the controller constructor. Unlike the store factory's injector, no
 * dependency is wrapped lazily and no scope is recorded, so every get() returns a new controller.
 */
package mobi.garlavel.profile.settings.mvi.ui.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.profile.settings.mvi.analytics.ProfileSettingsAnalytics;
import mobi.garlavel.profile.settings.mvi.domain.store.SettingsStoreFactory;
import mobi.garlavel.profile.settings.mvi.ui.transformers.LabelToCommandTransformer;
import mobi.garlavel.profile.settings.mvi.ui.transformers.PendingRequestToCommandTransformer;
import mobi.garlavel.profile.settings.mvi.ui.transformers.StateToViewModelTransformer;
import mobi.garlavel.profile.settings.mvi.ui.transformers.UiEventToIntentTransformer;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileSettingsControllerImpl_Factory implements Factory<ProfileSettingsControllerImpl> {
  // All seven fields are final and assigned only in the constructor, so the set of dependencies is
  // fixed for the life of this factory.
  private final Provider<SettingsStoreFactory> settingsStoreFactoryProvider;

  private final Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider;

  private final Provider<StateToViewModelTransformer> stateToViewModelTransformerProvider;

  private final Provider<UiEventToIntentTransformer> uiEventToIntentTransformerProvider;

  private final Provider<PendingRequestToCommandTransformer> pendingRequestToCommandTransformerProvider;

  private final Provider<LabelToCommandTransformer> labelToCommandTransformerProvider;

  private final Provider<ProfileSettingsAnalytics> profileSettingsAnalyticsProvider;

  public ProfileSettingsControllerImpl_Factory(
      Provider<SettingsStoreFactory> settingsStoreFactoryProvider,
      Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider,
      Provider<StateToViewModelTransformer> stateToViewModelTransformerProvider,
      Provider<UiEventToIntentTransformer> uiEventToIntentTransformerProvider,
      Provider<PendingRequestToCommandTransformer> pendingRequestToCommandTransformerProvider,
      Provider<LabelToCommandTransformer> labelToCommandTransformerProvider,
      Provider<ProfileSettingsAnalytics> profileSettingsAnalyticsProvider) {
    // No provider is touched here; resolution waits until get().
    this.settingsStoreFactoryProvider = settingsStoreFactoryProvider;
    this.coroutinesDispatchersProvider = coroutinesDispatchersProvider;
    this.stateToViewModelTransformerProvider = stateToViewModelTransformerProvider;
    this.uiEventToIntentTransformerProvider = uiEventToIntentTransformerProvider;
    this.pendingRequestToCommandTransformerProvider = pendingRequestToCommandTransformerProvider;
    this.labelToCommandTransformerProvider = labelToCommandTransformerProvider;
    this.profileSettingsAnalyticsProvider = profileSettingsAnalyticsProvider;
  }

  @Override
  public ProfileSettingsControllerImpl get() {
    // Arguments are evaluated left to right, so the store factory is resolved first and analytics
    // last. If any provider throws, the controller is not built and the exception propagates from
    // get(). For example, two get() calls resolve each of the seven providers twice and return two
    // distinct controllers.
    return newInstance(settingsStoreFactoryProvider.get(), coroutinesDispatchersProvider.get(), stateToViewModelTransformerProvider.get(), uiEventToIntentTransformerProvider.get(), pendingRequestToCommandTransformerProvider.get(), labelToCommandTransformerProvider.get(), profileSettingsAnalyticsProvider.get());
  }

  // Static alternative to the constructor, with the same seven-provider parameter list in the same
  // order.
  public static ProfileSettingsControllerImpl_Factory create(
      Provider<SettingsStoreFactory> settingsStoreFactoryProvider,
      Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider,
      Provider<StateToViewModelTransformer> stateToViewModelTransformerProvider,
      Provider<UiEventToIntentTransformer> uiEventToIntentTransformerProvider,
      Provider<PendingRequestToCommandTransformer> pendingRequestToCommandTransformerProvider,
      Provider<LabelToCommandTransformer> labelToCommandTransformerProvider,
      Provider<ProfileSettingsAnalytics> profileSettingsAnalyticsProvider) {
    return new ProfileSettingsControllerImpl_Factory(settingsStoreFactoryProvider, coroutinesDispatchersProvider, stateToViewModelTransformerProvider, uiEventToIntentTransformerProvider, pendingRequestToCommandTransformerProvider, labelToCommandTransformerProvider, profileSettingsAnalyticsProvider);
  }

  // Skips the providers and builds the controller from values the caller already holds. Values are
  // passed by position, so parameter order must stay in step with the controller constructor.
  public static ProfileSettingsControllerImpl newInstance(
      SettingsStoreFactory settingsStoreFactory,
      CoroutinesDispatchersProvider coroutinesDispatchersProvider,
      StateToViewModelTransformer stateToViewModelTransformer,
      UiEventToIntentTransformer uiEventToIntentTransformer,
      PendingRequestToCommandTransformer pendingRequestToCommandTransformer,
      LabelToCommandTransformer labelToCommandTransformer,
      ProfileSettingsAnalytics profileSettingsAnalytics) {
    return new ProfileSettingsControllerImpl(settingsStoreFactory, coroutinesDispatchersProvider, stateToViewModelTransformer, uiEventToIntentTransformer, pendingRequestToCommandTransformer, labelToCommandTransformer, profileSettingsAnalytics);
  }
}

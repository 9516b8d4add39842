/*
 * Builds SettingsStoreFactory objects from fifteen providers held in fields. The constructor or
 * the static create method stores the providers. get() then resolves thirteen of them at once,
 * wraps the last two in DoubleCheck lazies, and passes all fifteen by position to newInstance,
 * which calls the SettingsStoreFactory constructor. The scope annotation records a fragment scope,
 * but nothing here caches: every get() call produces a new SettingsStoreFactory.
 */
package mobi.garlavel.profile.settings.mvi.domain.store;

import co.milavia.auth.social.token.SocialTokenProvider;

import com.arkivanov.essenty.instancekeeper.InstanceKeeper;
import com.arkivanov.essenty.statekeeper.StateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.international.manager.RegionManager;
import mobi.garlavel.messenger2.cache.ChatDataCleaner;
import mobi.garlavel.privacy.PrivacyController;
import mobi.garlavel.profile.settings.mvi.domain.providers.AuthenticatorsProvider;
import mobi.garlavel.profile.settings.mvi.domain.providers.PostProcessorsProvider;
import mobi.garlavel.profile.settings.mvi.domain.providers.SocialNetworksProvider;
import mobi.garlavel.profile.settings.mvi.domain.repository.OwnProfileRepository2;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.social.auth.register.ab.SocialRegCriterion;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsStoreFactory_Factory implements Factory<SettingsStoreFactory> {
  // The fifteen provider fields are final, set once in the constructor and read only by get(),
  // which uses each field once per call.
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<InstanceKeeper> instanceKeeperProvider;

  private final Provider<StateKeeper> stateKeeperProvider;

  // Supplies the value passed as the profile argument of newInstance; only the parameter name
  // differs from this field's name.
  private final Provider<User> userProvider;

  private final Provider<OwnProfileRepository2> ownProfileRepositoryProvider;

  private final Provider<SocialTokenProvider> socialTokenProviderProvider;

  private final Provider<SocialNetworksProvider> socialNetworksProviderProvider;

  private final Provider<ChatDataCleaner> chatDataCleanerProvider;

  private final Provider<RegionManager> regionManagerProvider;

  private final Provider<PrivacyController> privacyControllerProvider;

  private final Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider;

  private final Provider<AuthenticatorsProvider> authenticatorsProviderProvider;

  private final Provider<PostProcessorsProvider> postProcessorsProviderProvider;

  // This provider and authSessionManagerProvider below are never resolved by get() itself; they
  // are handed over inside DoubleCheck lazies, so their creation waits until the settings factory
  // first asks for them.
  private final Provider<SocialRegCriterion> socialRegCriterionProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  public SettingsStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<InstanceKeeper> instanceKeeperProvider,
      Provider<StateKeeper> stateKeeperProvider, Provider<User> userProvider,
      Provider<OwnProfileRepository2> ownProfileRepositoryProvider,
      Provider<SocialTokenProvider> socialTokenProviderProvider,
      Provider<SocialNetworksProvider> socialNetworksProviderProvider,
      Provider<ChatDataCleaner> chatDataCleanerProvider,
      Provider<RegionManager> regionManagerProvider,
      Provider<PrivacyController> privacyControllerProvider,
      Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider,
      Provider<AuthenticatorsProvider> authenticatorsProviderProvider,
      Provider<PostProcessorsProvider> postProcessorsProviderProvider,
      Provider<SocialRegCriterion> socialRegCriterionProvider,
      Provider<AuthSessionManager> authSessionManagerProvider) {
    // Providers are stored as given and none is resolved, so building this factory does not create
    // any dependency.
    this.storeFactoryProvider = storeFactoryProvider;
    this.instanceKeeperProvider = instanceKeeperProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.userProvider = userProvider;
    this.ownProfileRepositoryProvider = ownProfileRepositoryProvider;
    this.socialTokenProviderProvider = socialTokenProviderProvider;
    this.socialNetworksProviderProvider = socialNetworksProviderProvider;
    this.chatDataCleanerProvider = chatDataCleanerProvider;
    this.regionManagerProvider = regionManagerProvider;
    this.privacyControllerProvider = privacyControllerProvider;
    this.coroutinesDispatchersProvider = coroutinesDispatchersProvider;
    this.authenticatorsProviderProvider = authenticatorsProviderProvider;
    this.postProcessorsProviderProvider = postProcessorsProviderProvider;
    this.socialRegCriterionProvider = socialRegCriterionProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
  }

  @Override
  public SettingsStoreFactory get() {
    // Java evaluates these arguments left to right, so the thirteen eager providers are resolved
    // in parameter order before the constructor runs, and if one throws, no SettingsStoreFactory
    // is built. Each DoubleCheck lazy resolves its provider at most once, on its first get(), and
    // returns that same value afterwards. For example, if the settings factory calls get() three
    // times on its session manager Lazy, the underlying provider is resolved only once.
    return newInstance(storeFactoryProvider.get(), instanceKeeperProvider.get(), stateKeeperProvider.get(), userProvider.get(), ownProfileRepositoryProvider.get(), socialTokenProviderProvider.get(), socialNetworksProviderProvider.get(), chatDataCleanerProvider.get(), regionManagerProvider.get(), privacyControllerProvider.get(), coroutinesDispatchersProvider.get(), authenticatorsProviderProvider.get(), postProcessorsProviderProvider.get(), DoubleCheck.lazy(socialRegCriterionProvider), DoubleCheck.lazy(authSessionManagerProvider));
  }

  // Static counterpart of the constructor, taking the same fifteen providers in the same order,
  // for callers that hold Provider instances.
  public static SettingsStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<InstanceKeeper> instanceKeeperProvider,
      Provider<StateKeeper> stateKeeperProvider, Provider<User> userProvider,
      Provider<OwnProfileRepository2> ownProfileRepositoryProvider,
      Provider<SocialTokenProvider> socialTokenProviderProvider,
      Provider<SocialNetworksProvider> socialNetworksProviderProvider,
      Provider<ChatDataCleaner> chatDataCleanerProvider,
      Provider<RegionManager> regionManagerProvider,
      Provider<PrivacyController> privacyControllerProvider,
      Provider<CoroutinesDispatchersProvider> coroutinesDispatchersProvider,
      Provider<AuthenticatorsProvider> authenticatorsProviderProvider,
      Provider<PostProcessorsProvider> postProcessorsProviderProvider,
      Provider<SocialRegCriterion> socialRegCriterionProvider,
      Provider<AuthSessionManager> authSessionManagerProvider) {
    return new SettingsStoreFactory_Factory(storeFactoryProvider, instanceKeeperProvider, stateKeeperProvider, userProvider, ownProfileRepositoryProvider, socialTokenProviderProvider, socialNetworksProviderProvider, chatDataCleanerProvider, regionManagerProvider, privacyControllerProvider, coroutinesDispatchersProvider, authenticatorsProviderProvider, postProcessorsProviderProvider, socialRegCriterionProvider, authSessionManagerProvider);
  }

  // Builds a SettingsStoreFactory directly from already resolved values and skips the providers,
  // so the caller must supply the two lazy dependencies as Lazy wrappers itself. Arguments reach
  // the constructor by position, so any reordering of the SettingsStoreFactory constructor must be
  // matched here.
  public static SettingsStoreFactory newInstance(StoreFactory storeFactory,
      InstanceKeeper instanceKeeper, StateKeeper stateKeeper, User profile,
      OwnProfileRepository2 ownProfileRepository, SocialTokenProvider socialTokenProvider,
      SocialNetworksProvider socialNetworksProvider, ChatDataCleaner chatDataCleaner,
      RegionManager regionManager, PrivacyController privacyController,
      CoroutinesDispatchersProvider dispatchersProvider,
      AuthenticatorsProvider authenticatorsProvider,
      PostProcessorsProvider postProcessorsProvider, Lazy<SocialRegCriterion> socialRegCriterion,
      Lazy<AuthSessionManager> authSessionManager) {
    return new SettingsStoreFactory(storeFactory, instanceKeeper, stateKeeper, profile, ownProfileRepository, socialTokenProvider, socialNetworksProvider, chatDataCleaner, regionManager, privacyController, dispatchersProvider, authenticatorsProvider, postProcessorsProvider, socialRegCriterion, authSessionManager);
  }
}

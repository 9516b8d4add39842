/*
 * Supplies the IChatCounterProvider by passing a NewChatCriterion to
 * ChatsAppModule.provideChatCounterProvider. The criterion is fetched from criterionProvider on
 * every get(), and the module instance is the only other state.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.messenger2.NewChatCriterion;
import mobi.garlavel.messenger2.backend.IChatCounterProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatsAppModule_ProvideChatCounterProviderFactory implements Factory<IChatCounterProvider> {
  private final ChatsAppModule module;

  private final Provider<NewChatCriterion> criterionProvider;

  public ChatsAppModule_ProvideChatCounterProviderFactory(ChatsAppModule module,
      Provider<NewChatCriterion> criterionProvider) {
    this.module = module;
    this.criterionProvider = criterionProvider;
  }

  @Override
  public IChatCounterProvider get() {
    return provideChatCounterProvider(module, criterionProvider.get());
  }

  public static ChatsAppModule_ProvideChatCounterProviderFactory create(ChatsAppModule module,
      Provider<NewChatCriterion> criterionProvider) {
    return new ChatsAppModule_ProvideChatCounterProviderFactory(module, criterionProvider);
  }

  public static IChatCounterProvider provideChatCounterProvider(ChatsAppModule instance,
      NewChatCriterion criterion) {
    // A null from the module becomes a NullPointerException here instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideChatCounterProvider(criterion));
  }
}

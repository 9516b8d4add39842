/*
 * Turns the comments InHouseNativeCommentsBidFloorProvider into the value bound as
 * InHouseBidFloorProvider. get() resolves the concrete provider and passes it to
 * CommentsAdModule.provideInHouseBidFloorProvider, and whatever the module returns is what
 * injection sites receive. The binding is unscoped, so both the lookup and the module call repeat
 * on every get().
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.in_house_mediation.InHouseBidFloorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.in_house_mediation.native_ad.InHouseNativeCommentsBidFloorProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommentsAdModule_ProvideInHouseBidFloorProviderFactory implements Factory<InHouseBidFloorProvider> {
  private final CommentsAdModule module;

  /**
   * The concrete comments bid floor provider is resolved eagerly on each get(). The Applovin entry
   * factory, by contrast, receives the same type inside a Lazy.
   */
  private final Provider<InHouseNativeCommentsBidFloorProvider> bidFloorProvider;

  public CommentsAdModule_ProvideInHouseBidFloorProviderFactory(CommentsAdModule module,
      Provider<InHouseNativeCommentsBidFloorProvider> bidFloorProvider) {
    this.module = module;
    this.bidFloorProvider = bidFloorProvider;
  }

  @Override
  public InHouseBidFloorProvider get() {
    return provideInHouseBidFloorProvider(module, bidFloorProvider.get());
  }

  public static CommentsAdModule_ProvideInHouseBidFloorProviderFactory create(
      CommentsAdModule module,
      Provider<InHouseNativeCommentsBidFloorProvider> bidFloorProvider) {
    return new CommentsAdModule_ProvideInHouseBidFloorProviderFactory(module, bidFloorProvider);
  }

  public static InHouseBidFloorProvider provideInHouseBidFloorProvider(CommentsAdModule instance,
      InHouseNativeCommentsBidFloorProvider bidFloorProvider) {
    // A null from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInHouseBidFloorProvider(bidFloorProvider));
  }
}

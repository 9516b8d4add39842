/*
 * Exposes the comments-specific InHouseNativeCommentsBidFloorProvider as a @Named
 * InHouseBidFloorProvider for replies by passing it through
 * CommentsAdModule.provideRepliesInHouseBidFloorProvider. The binding is unscoped, so every get
 * resolves the concrete provider again and calls the module. The static helper rejects a null
 * result.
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

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class CommentsAdModule_ProvideRepliesInHouseBidFloorProviderFactory implements Factory<InHouseBidFloorProvider> {
    private final CommentsAdModule module;

    private final Provider<InHouseNativeCommentsBidFloorProvider> bidFloorProvider;

    public CommentsAdModule_ProvideRepliesInHouseBidFloorProviderFactory(CommentsAdModule module,
            Provider<InHouseNativeCommentsBidFloorProvider> bidFloorProvider) {
        this.module = module;
        this.bidFloorProvider = bidFloorProvider;
    }

    @Override
    public InHouseBidFloorProvider get() {
        // Nothing here caches, so whether repeated calls share one bid floor object depends on the
        // scope of the InHouseNativeCommentsBidFloorProvider binding itself.
        return provideRepliesInHouseBidFloorProvider(module, bidFloorProvider.get());
    }

    public static CommentsAdModule_ProvideRepliesInHouseBidFloorProviderFactory create(CommentsAdModule module,
            Provider<InHouseNativeCommentsBidFloorProvider> bidFloorProvider) {
        return new CommentsAdModule_ProvideRepliesInHouseBidFloorProviderFactory(module, bidFloorProvider);
    }

    public static InHouseBidFloorProvider provideRepliesInHouseBidFloorProvider(CommentsAdModule instance,
            InHouseNativeCommentsBidFloorProvider bidFloorProvider) {
        // A null from the module surfaces as NullPointerException at this call.
        return Preconditions.checkNotNullFromProvides(instance.provideRepliesInHouseBidFloorProvider(bidFloorProvider));
    }
}

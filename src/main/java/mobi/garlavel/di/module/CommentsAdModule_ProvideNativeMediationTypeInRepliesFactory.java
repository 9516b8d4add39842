/*
 * Supplies a @Named-qualified NativeMediationType for replies, built by
 * CommentsAdModule.provideNativeMediationTypeInReplies from the same two inputs the unqualified
 * comments binding uses: an AdmobNativeConfig and a NativeAdsInCommentsExperimentCriterion. The
 * component builds this factory through create. Each get resolves both providers, then passes them
 * through the static method, which forwards to the module and rejects null.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.admob_native.AdmobNativeConfig;
import mobi.garlavel.comments.nativeads.NativeMediationType;
import mobi.garlavel.comments.nativeads.experiment.NativeAdsInCommentsExperimentCriterion;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("mobi.garlavel.di.scope.CommentsScope")
public final class CommentsAdModule_ProvideNativeMediationTypeInRepliesFactory implements Factory<NativeMediationType> {
    private final CommentsAdModule module;

    private final Provider<AdmobNativeConfig> admobNativeConfigProvider;

    private final Provider<NativeAdsInCommentsExperimentCriterion> criterionProvider;

    public CommentsAdModule_ProvideNativeMediationTypeInRepliesFactory(CommentsAdModule module,
            Provider<AdmobNativeConfig> admobNativeConfigProvider,
            Provider<NativeAdsInCommentsExperimentCriterion> criterionProvider) {
        this.module = module;
        this.admobNativeConfigProvider = admobNativeConfigProvider;
        this.criterionProvider = criterionProvider;
    }

    @Override
    public NativeMediationType get() {
        // The static method takes its arguments by position, so the config must stay first and the
        // criterion second to match the module signature.
        return provideNativeMediationTypeInReplies(module, admobNativeConfigProvider.get(), criterionProvider.get());
    }

    public static CommentsAdModule_ProvideNativeMediationTypeInRepliesFactory create(CommentsAdModule module,
            Provider<AdmobNativeConfig> admobNativeConfigProvider,
            Provider<NativeAdsInCommentsExperimentCriterion> criterionProvider) {
        return new CommentsAdModule_ProvideNativeMediationTypeInRepliesFactory(module, admobNativeConfigProvider, criterionProvider);
    }

    public static NativeMediationType provideNativeMediationTypeInReplies(CommentsAdModule instance,
            AdmobNativeConfig admobNativeConfig, NativeAdsInCommentsExperimentCriterion criterion) {
        // A null from the module raises NullPointerException here instead of reaching injection
        // sites.
        return Preconditions.checkNotNullFromProvides(instance.provideNativeMediationTypeInReplies(admobNativeConfig, criterion));
    }
}

/*
 * Supplies the NativeMediationType for the comments scope by handing an AdmobNativeConfig and a
 * NativeAdsInCommentsExperimentCriterion to CommentsAdModule.provideNativeMediationType. The
 * component calls create once with the module and two providers, then calls get whenever it needs
 * a value. get resolves both providers and routes them through the static method, which forwards
 * to the module and rejects a null result.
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

/**
 * The scope metadata names CommentsScope, but this factory keeps no instance of its own, so every
 * get reaches the module method again; reuse within the scope depends on the component wrapping
 * this factory.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.CommentsScope")
public final class CommentsAdModule_ProvideNativeMediationTypeFactory implements Factory<NativeMediationType> {
    private final CommentsAdModule module;

    private final Provider<AdmobNativeConfig> admobNativeConfigProvider;

    private final Provider<NativeAdsInCommentsExperimentCriterion> criterionProvider;

    public CommentsAdModule_ProvideNativeMediationTypeFactory(CommentsAdModule module,
            Provider<AdmobNativeConfig> admobNativeConfigProvider,
            Provider<NativeAdsInCommentsExperimentCriterion> criterionProvider) {
        this.module = module;
        this.admobNativeConfigProvider = admobNativeConfigProvider;
        this.criterionProvider = criterionProvider;
    }

    @Override
    public NativeMediationType get() {
        // Both providers are asked on every call, config first, so each call may see new
        // dependency instances when those bindings are unscoped.
        return provideNativeMediationType(module, admobNativeConfigProvider.get(), criterionProvider.get());
    }

    public static CommentsAdModule_ProvideNativeMediationTypeFactory create(CommentsAdModule module,
            Provider<AdmobNativeConfig> admobNativeConfigProvider,
            Provider<NativeAdsInCommentsExperimentCriterion> criterionProvider) {
        return new CommentsAdModule_ProvideNativeMediationTypeFactory(module, admobNativeConfigProvider, criterionProvider);
    }

    public static NativeMediationType provideNativeMediationType(CommentsAdModule instance,
            AdmobNativeConfig admobNativeConfig, NativeAdsInCommentsExperimentCriterion criterion) {
        // checkNotNullFromProvides throws NullPointerException when the module method returns
        // null, so injection sites never receive null for this binding.
        return Preconditions.checkNotNullFromProvides(instance.provideNativeMediationType(admobNativeConfig, criterion));
    }
}
